package com.garlero.riseliving.models.common.newsfeed

import io.realm.RealmObject

/** A document attached to an event; a picked, not yet uploaded one has no id or url. */
open class Document : RealmObject() {
    var id: String? = null
    var title: String? = null
    var url: String? = null
}
