package com.garlero.riseliving.models.common.workorders

/** The answer type of the assignment groups request; nothing reads its content. */
class AssignmentGroupsResponse
