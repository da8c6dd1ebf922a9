package com.garlero.riseliving.ui.common.carousel.model

/**
 * One image of a carousel; url is the server path, relative to the base URL.
 */
class CarouselImage(val url: String)
