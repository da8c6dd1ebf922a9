// Stand-in for the View property helpers of org.jetbrains.anko (Anko Commons/SDK), which is not
// served on Maven Central: backgroundColorResource, backgroundResource, topPadding, bottomPadding.
package org.jetbrains.anko

import android.view.View
import androidx.core.content.ContextCompat

/** Write-only: the background becomes the colour of this colour resource. */
var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("'backgroundColorResource' has no getter")
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

/** Write-only: the background becomes this drawable resource (0 removes it). */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("'backgroundResource' has no getter")
    set(resource) = setBackgroundResource(resource)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)
