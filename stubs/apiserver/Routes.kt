// Part of the stand-in for the app's REST server: what each of the app's calls answers, computed
// from the state.
package apiserver

class Routes(private val state: ApiState) {

    private val unauthorised = Reply(401, mapOf("errors" to listOf("Not logged in"), "error" to "Not logged in"))

    private fun error(status: Int, message: String) = Companion.error(status, message)

    companion object {
        fun error(status: Int, message: String) = Reply(status, mapOf("errors" to listOf(message), "error" to message))
    }

    fun answer(request: Request): Reply {
        if (state.maintenance) return error(503, "Down for maintenance")
        val route = "${request.method} ${request.segments.firstOrNull().orEmpty()}"
        return when (route) {
            "GET check-for-update" -> checkForUpdate(request)
            "GET tenants" -> Reply(200, state.tenants.map { it.json() })
            "POST tenants" -> {
                state.schoolRequests.add(request.json())
                Reply(200, mapOf("success" to true))
            }
            "POST auth" -> login(request)
            "POST signup" -> signUp(request)
            else -> authenticated(request, route)
        }
    }

    private fun authenticated(request: Request, route: String): Reply {
        val session = state.session(request) ?: return unauthorised
        return when {
            route == "GET details" -> Reply(200, details(session))
            route == "POST reset" -> resetPassword(request, session)
            request.segments.first() == "user" -> userCalls(request, session)
            route == "GET images" -> Reply(200, listOf("http://" + request.header("Host") + "/1.0/banner.png"))
            request.segments.first() == "mentor" && session.user.permission == "mentor" -> MentorRoutes(state, session.user).answer(request)
            else -> error(404, "No such call: ${request.method} ${request.path}")
        }
    }

    private fun version(text: String?) = text.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }

    private fun older(a: List<Int>, b: List<Int>): Boolean {
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }

    private fun checkForUpdate(request: Request): Reply {
        val version = version(request.header("X-Update"))
        val status = when {
            older(version, version(state.minimumVersion)) -> "required"
            older(version, version(state.latestVersion)) -> "suggested"
            else -> "up-to-date"
        }
        return Reply(200, mapOf("status" to status))
    }

    private fun login(request: Request): Reply {
        val body = request.json()
        val tenantId = (body["tenant"] as? String)?.toLongOrNull()
        val login = body["login"] as? String
        val user = state.users.firstOrNull {
            it.tenantId == tenantId && (it.username == login || it.email == login) && it.password == body["password"]
        } ?: return error(401, "Your username or password is incorrect.")
        val session = state.newSession(user)
        return Reply(200, mapOf("reset_password" to user.resetPassword),
            mapOf("X-Auth-Token" to session.token, "X-Auth-ClientId" to session.clientId))
    }

    private fun signUp(request: Request): Reply {
        val body = request.json()
        val tenant = state.tenants.firstOrNull { it.id == (body["tenant_id"] as? String)?.toLongOrNull() }
            ?: return error(400, "No such school")
        val username = body["username"] as? String
        if (username.isNullOrBlank() || state.users.any { it.tenantId == tenant.id && it.username == username }) {
            return error(400, "That username is taken")
        }
        if (body["password"] != body["confirm_password"]) return error(400, "The passwords do not match")
        val parent = User(state.users.maxOf { it.id } + 1, tenant.id, body["name"] as? String ?: "", username,
            body["password"] as String, "parent", email = body["email"] as? String ?: "")
        parent.childsName = body["childs_name"] as? String ?: ""
        parent.childsTeacher = body["childs_teacher"] as? String ?: ""
        state.users.add(parent)
        return Reply(200, mapOf("success" to "true", "message" to "Your account has been created"))
    }

    private fun details(session: Session): Map<String, Any?> {
        val user = session.user
        return mapOf(
            "tenant" to state.tenant(user.tenantId).json(),
            "user" to mapOf("id" to user.id, "name" to user.name, "last_login" to user.lastLogin),
            "permission" to mapOf("permission" to user.permission, "head_mentor" to user.headMentor,
                "show_cases" to true, "show_incidents" to true),
            "intercom" to null,
            "keys" to emptyMap<String, Any>(),
            "session_id" to session.token,
            "permission_2" to false
        )
    }

    private fun userCalls(request: Request, session: Session): Reply {
        val user = session.user
        return when (request.segments.getOrNull(1)) {
            "cases" -> {
                if (request.segments.size == 2) {
                    return when (request.method) {
                        "POST" -> {
                            val parts = request.parts()
                            val case = state.addCase(user, "", String(parts["message"] ?: ByteArray(0)), attachment = parts["attachment"])
                            Reply(200, mapOf("case_id" to case.id.toString()))
                        }
                        else -> Reply(200, state.cases.filter { it.authorId == user.id }
                            .sortedByDescending { it.lastUpdated }.map { studentCase(it) })
                    }
                }
                val case = state.cases.firstOrNull { it.id == request.segments[2].toLongOrNull() && it.authorId == user.id }
                    ?: return error(404, "No such case")
                when ("${request.method} ${request.segments.getOrNull(3).orEmpty()}") {
                    "GET " -> {
                        val replies = case.visibleMessages.filter { !it.note }
                        replies.forEach { it.readByAuthor = true }
                        Reply(200, mapOf("case_id" to case.id, "title" to case.title, "replies" to replies.map {
                            mapOf("attachment" to (it.attachment != null), "created_at" to it.createdAt, "message" to it.message,
                                "author" to if (it.authorId == user.id) "you" else state.user(it.authorId).name)
                        }))
                    }
                    "POST " -> {
                        val parts = request.parts()
                        state.addMessage(case, user, String(parts["message"] ?: ByteArray(0)), false, parts["attachment"])
                        Reply(200, mapOf("success" to true))
                    }
                    "PUT title" -> {
                        case.title = request.json()["title"] as? String ?: ""
                        Reply(200, "\"ok\"")
                    }
                    else -> error(404, "No such call: ${request.path}")
                }
            }
            "message" -> Reply(200, mapOf("message" to state.tenant(user.tenantId).studentMessage))
            else -> error(404, "No such call: ${request.path}")
        }
    }

    /** A case as its author sees it in the list. */
    private fun studentCase(case: Case): Map<String, Any?> {
        val replies = case.visibleMessages.filter { !it.note }
        return mapOf(
            "id" to case.id, "awaiting_reply" to replies.any { !it.readByAuthor }, "title" to case.title,
            "latest_message" to (replies.lastOrNull()?.message ?: ""), "created_at" to case.createdAt,
            "resolved" to (!case.active).toString()
        )
    }

    private fun resetPassword(request: Request, session: Session): Reply {
        val body = request.json()
        val user = session.user
        val current = body["current_password"] as? String
        if (current != null && current != user.password) return error(403, "The current password is wrong")
        val password = body["new_password"] as? String
        if (password.isNullOrEmpty() || password != body["confirm_new_password"]) {
            return error(400, "The passwords do not match")
        }
        user.password = password
        user.resetPassword = false
        return Reply(200, mapOf("success" to true))
    }
}
