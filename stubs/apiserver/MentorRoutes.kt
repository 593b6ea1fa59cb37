// Part of the stand-in for the app's REST server: the calls of a mentor, computed from the state.
package apiserver

class MentorRoutes(private val state: ApiState, private val mentor: User) {

    private fun error(status: Int, message: String) = Routes.error(status, message)

    private val ok = Reply(200, mapOf("success" to true))

    fun answer(request: Request): Reply {
        val s = request.segments
        val tenantCases = state.cases.filter { it.tenantId == mentor.tenantId }
        return when {
            request.method == "GET" && s.size == 2 && s[1] == "cases" -> Reply(200, tenantCases.filter { !it.incident }.map { listed(it) })
            request.method == "GET" && s.size == 2 && s[1] == "incidents" -> Reply(200, tenantCases.filter { it.incident }.map { listed(it) })
            request.method == "GET" && s == listOf("mentor", "incidents", "mentors") -> Reply(200, mentors(null))
            request.method == "POST" && s.size == 2 && s[1] == "cases" -> messageStudent(request)
            request.method == "POST" && s.size == 2 && s[1] == "incidents" -> createIncident(request)
            request.method == "GET" && s.size == 2 && s[1] == "users" -> Reply(200, state.users
                .filter { it.tenantId == mentor.tenantId && it.permission == "user" }
                .map { mapOf("user_id" to it.id, "full_name" to it.name, "tag" to it.tag) })
            request.method == "GET" && s.size == 2 && s[1] == "locations" -> Reply(200, state.locations.map { mapOf("location_id" to it.id, "name" to it.name) })
            request.method == "GET" && s.size == 2 && s[1] == "categories" -> Reply(200, state.categories.map { mapOf("category_id" to it.id, "name" to it.name) })
            request.method == "GET" && s.size == 2 && s[1] == "severities" -> Reply(200, state.severities.map { mapOf("severity_id" to it.id, "name" to it.name) })
            s.size >= 3 && s[1] == "cases" -> {
                val case = tenantCases.firstOrNull { it.id == s[2].toLongOrNull() } ?: return error(404, "No such case")
                caseCall(request, case)
            }
            else -> error(404, "No such call: ${request.method} ${request.path}")
        }
    }

    private fun caseCall(request: Request, case: Case): Reply {
        val s = request.segments
        return when ("${request.method} ${s.getOrNull(3).orEmpty()}") {
            "GET " -> Reply(200, full(case))
            "POST " -> {
                val parts = request.parts()
                state.addMessage(case, mentor, String(parts["message"] ?: ByteArray(0)), String(parts["note"] ?: ByteArray(0)) == "1", parts["attachment"])
                ok
            }
            "PUT title" -> {
                case.title = request.json()["title"] as? String ?: ""
                Reply(200, "\"ok\"")
            }
            "PUT assign" -> {
                case.assignedMentorId = mentor.id
                ok
            }
            "PUT reassign" -> {
                val body = request.json()
                val other = state.users.firstOrNull { it.id == (body["mentor_id"] as? String)?.toLongOrNull() && it.permission == "mentor" }
                    ?: return error(400, "No such mentor")
                case.assignedMentorId = other.id
                (body["note"] as? String)?.takeIf { it.isNotEmpty() }?.let { state.addMessage(case, mentor, it, true) }
                ok
            }
            "PUT reopen" -> {
                case.active = true
                case.closingComment = ""
                Reply(200)
            }
            "GET reveal" -> if (mentor.headMentor || case.escalationStatus == "approved") {
                Reply(200, mapOf("user" to state.user(case.authorId).name))
            } else {
                error(403, "Only a head mentor may see who reported this case")
            }
            "GET mentors" -> Reply(200, mentors(case))
            "PUT resolve" -> {
                val body = request.json()
                case.active = false
                case.closingComment = (body["closingComment"] ?: body["closing_comment"]) as? String ?: ""
                case.categoryId = ((body["categoryId"] ?: body["category_id"]) as? Number)?.toLong()
                ok
            }
            "POST escalate" -> {
                case.escalationStatus = "pending"
                case.escalationReason = request.json()["reason"] as? String ?: ""
                ok
            }
            "POST remind" -> {
                val body = request.json()
                case.reminders.add(mapOf("mentor_id" to mentor.id, "date" to body["date"], "note" to body["note"]))
                ok
            }
            "PUT link-mentors" -> {
                case.linkedMentorIds.clear()
                @Suppress("UNCHECKED_CAST")
                (request.json()["mentors"] as? List<Number>)?.forEach { case.linkedMentorIds.add(it.toLong()) }
                ok
            }
            "PUT location" -> {
                case.locationId = (request.json()["location_id"] as? Number)?.toLong()
                ok
            }
            "GET involvement" -> Reply(200, case.involvements.map { (id, role) ->
                mapOf("user_id" to id, "full_name" to state.user(id).name, "tag" to state.user(id).tag, "role" to role)
            })
            "PUT involvement" -> {
                @Suppress("UNCHECKED_CAST")
                val users = request.json()["users"] as? List<Map<String, Any?>> ?: emptyList()
                val roles = users.map { (it["role"] as String).removeSuffix("s") }.toSet()
                case.involvements.entries.removeIf { it.value in roles }
                users.forEach { case.involvements[(it["user_id"] as Number).toLong()] = (it["role"] as String).removeSuffix("s") }
                ok
            }
            "DELETE involvement" -> {
                val role = s.getOrNull(4).orEmpty().removeSuffix("s")
                case.involvements.entries.removeIf { it.value == role }
                ok
            }
            "DELETE replies" -> {
                val message = case.messages.firstOrNull { it.id == s.getOrNull(4)?.toLongOrNull() }
                if (message == null || message.authorId != mentor.id || message.readByAuthor || message.note) {
                    return error(422, "Only your own unread replies can be deleted")
                }
                message.deleted = true
                ok
            }
            else -> error(404, "No such call: ${request.method} ${request.path}")
        }
    }

    /** A mentor starts a case with a student: the student sees it as their own, already assigned. */
    private fun messageStudent(request: Request): Reply {
        val body = request.json()
        val student = state.users.firstOrNull {
            it.id == (body["user_id"] as? Number)?.toLong() && it.tenantId == mentor.tenantId && it.permission == "user"
        } ?: return error(400, "No such student")
        val at = state.now()
        val case = Case(state.id(), mentor.tenantId, student.id, "user", "", at)
        case.assignedMentorId = mentor.id
        case.severityId = (body["severity_id"] as? Number)?.toLong()
        state.cases.add(case)
        state.addMessage(case, mentor, body["message"] as? String ?: "", false)
        return ok
    }

    /** A mentor records an incident: a case of its own, with the people, place and kind it concerns. */
    private fun createIncident(request: Request): Reply {
        val at = request.param("datetime")?.takeIf { it.isNotEmpty() } ?: state.now()
        val case = Case(state.id(), mentor.tenantId, mentor.id, "incident", request.param("title") ?: "", at)
        case.incident = true
        case.assignedMentorId = request.param("assign")?.toLongOrNull() ?: mentor.id
        case.active = request.param("resolved") != "1"
        case.categoryId = request.param("category_id")?.toLongOrNull()
        case.locationId = request.param("location_id")?.toLongOrNull()
        case.severityId = request.param("severity_id")?.toLongOrNull()
        request.params("linked_mentors[]").forEach { case.linkedMentorIds.add(it.toLong()) }
        for (role in listOf("victim", "aggressor", "participant")) {
            request.params("${role}s[]").forEach { case.involvements[it.toLong()] = role }
        }
        val picture = request.parts()["attachment"]?.takeIf { it.isNotEmpty() }
        case.messages.add(CaseMessage(state.id(), mentor.id, request.param("details") ?: "", true, picture, at))
        state.cases.add(case)
        return Reply(200)
    }

    private fun mentors(case: Case?) = state.users
        .filter { it.tenantId == mentor.tenantId && it.permission == "mentor" && it.id != case?.assignedMentorId }
        .map { mapOf("mentor_id" to it.id, "fullname" to it.name, "tag" to it.tag) }

    private fun assigned(case: Case) = case.assignedMentorId?.let { mapOf("mentor_id" to it, "full_name" to state.user(it).name) }

    /** Whether the case's owner spoke last and no mentor has answered yet. */
    private fun awaitingReply(case: Case) = case.visibleMessages.lastOrNull { !it.note }?.authorId == case.authorId

    /** A case as a mentor sees it in the lists. */
    private fun listed(case: Case): Map<String, Any?> = mapOf(
        "id" to case.id, "title" to case.title, "latest_message" to (case.visibleMessages.lastOrNull { !it.note }?.message ?: ""),
        "last_updated" to case.lastUpdated, "created_at" to case.createdAt, "origin" to case.origin,
        "linked_mentors" to case.linkedMentorIds.size, "active" to case.active, "assigned_mentor" to assigned(case),
        "location" to (state.locations.firstOrNull { it.id == case.locationId }?.name ?: ""),
        "awaiting_reply" to awaitingReply(case), "linked" to (mentor.id in case.linkedMentorIds),
        "author_id" to case.authorId, "severity" to state.severities.firstOrNull { it.id == case.severityId }?.name,
        "resolved_message" to case.closingComment, "status" to if (case.active) "" else "resolved"
    )

    /** A case with its messages, as the mentor's case screen reads it. */
    private fun full(case: Case): Map<String, Any?> = mapOf(
        "id" to case.id, "title" to case.title, "created_at" to case.createdAt, "closing_comment" to case.closingComment,
        "replies" to case.messages.map { message ->
            val author = when (message.authorId) {
                case.authorId -> "user"
                mentor.id -> "you"
                else -> state.user(message.authorId).name
            }
            mapOf(
                "id" to message.id, "note" to message.note, "attachment" to (message.attachment != null),
                "author" to mapOf("name" to author, "id" to message.authorId, "tag" to state.user(message.authorId).tag),
                "created_at" to message.createdAt, "deleted_at" to if (message.deleted) message.createdAt else null,
                "deleted_by" to if (message.deleted) state.user(message.authorId).name else null,
                "read_by_user" to message.readByAuthor, "message" to message.message
            )
        },
        "linked_mentors" to case.linkedMentorIds.map { mapOf("mentor_id" to it, "fullname" to state.user(it).name, "tag" to state.user(it).tag) },
        "assigned_mentor" to assigned(case),
        "location" to state.locations.firstOrNull { it.id == case.locationId }?.let { mapOf("location_id" to it.id, "name" to it.name) },
        "assigned" to (case.assignedMentorId == mentor.id), "linked" to (mentor.id in case.linkedMentorIds),
        "active" to case.active, "awaiting_reply" to awaitingReply(case), "escalation_status" to case.escalationStatus,
        "status" to if (case.active) "" else "resolved",
        "severity" to state.severities.firstOrNull { it.id == case.severityId }?.let { mapOf("severity_id" to it.id, "name" to it.name) },
        "incident" to case.incident
    )
}
