package com.garlero.riseliving.ui.common.comments.view

import com.garlero.riseliving.ui.util.data.DataManager

/** True when [id] is the signed-in user's id, i.e. a comment is the user's own. */
fun DataManager.userIdEqualsCurrentUser(id: String): Boolean = id == userId
