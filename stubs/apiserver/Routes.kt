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
                val school = request.json()["organisation"] as? String
                // A school that is already served is not requested again.
                if (state.tenants.any { it.name.equals(school, ignoreCase = true) }) {
                    error(409, "$school is already registered")
                } else {
                    state.schoolRequests.add(request.json())
                    Reply(200, mapOf("success" to true))
                }
            }
            "POST auth" -> login(request)
            "POST signup" -> signUp(request)
            "GET about", "GET terms", "GET privacypolicy" -> page(request)
            "GET banners" -> banner(request)
            else -> authenticated(request, route)
        }
    }

    private fun authenticated(request: Request, route: String): Reply {
        val session = state.session(request) ?: return unauthorised
        return when {
            route == "GET details" -> Reply(200, details(session))
            route == "POST reset" -> resetPassword(request, session)
            route == "POST register" || route == "POST unregister" -> pushDevice(request, session.user)
            route == "GET profile" -> Reply(200, profile(session.user))
            route == "PUT profile" -> updateProfile(request, session.user)
            request.segments.first() == "user" -> userCalls(request, session)
            route == "GET images" -> Reply(200, listOf(1, 2).map { "http://" + request.header("Host") + "/1.0/banners/$it.png" })
            request.segments.first() == "mentor" && session.user.permission == "mentor" -> MentorRoutes(state, session.user).answer(request)
            session.user.permission == "admin" && request.segments.first() in listOf("admin", "stats") -> adminCalls(request, session.user)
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
            "intercom" to mapOf("encryption_key" to null, "custom_keys" to mapOf("school" to state.tenant(user.tenantId).name,
                "permission" to user.permission, "type" to "education", "dfe" to false)),
            "keys" to emptyMap<String, Any>(),
            "session_id" to session.token,
            "permission_2" to false
        )
    }

    /** Keeps or forgets the device a user gets push notifications on. */
    private fun pushDevice(request: Request, user: User): Reply {
        val body = request.json()
        val deviceId = body["device_id"] as? String ?: return error(400, "No device")
        if (request.segments.first() == "register") {
            val token = body["device_token"] as? String ?: return error(400, "No device token")
            state.pushDevices[deviceId] = PushDevice(user.id, token)
        } else {
            state.pushDevices.remove(deviceId)
        }
        return Reply(200, mapOf("success" to true))
    }

    private val pageTitles = mapOf("about" to "About", "terms" to "Terms of use", "privacypolicy" to "Privacy policy")

    /** The settings' web pages, written for the kind of user asking. */
    private fun page(request: Request): Reply {
        val title = pageTitles.getValue(request.segments.first())
        val reader = request.param("permission") ?: "user"
        return Reply(200, "<html><head><title>$title</title></head><body><h1>$title</h1>" +
            "<p>The school's ${title.lowercase()} page for each $reader.</p></body></html>")
    }

    /** A banner picture; like the school's pages, it is fetched without a login. */
    private fun banner(request: Request): Reply {
        val picture = javaClass.getResourceAsStream("banners/" + request.segments.getOrElse(1) { "" })
            ?: return error(404, "No such banner")
        return Reply(200, picture.use { it.readBytes() })
    }

    private val notificationNames = mapOf(
        "case_updates" to ("Case updates" to "When a case of yours changes"),
        "new_messages" to ("New messages" to "When someone replies to you")
    )

    private fun profile(user: User) = mapOf("email" to user.email, "mobile" to user.mobile,
        "notifications" to user.notifications.map { (type, status) ->
            mapOf("type" to type, "name" to notificationNames.getValue(type).first,
                "description" to notificationNames.getValue(type).second, "status" to status)
        })

    private fun updateProfile(request: Request, user: User): Reply {
        val body = request.json()
        (body["email"] as? String)?.let { user.email = it }
        (body["mobile"] as? String)?.let { user.mobile = it }
        body.forEach { (key, value) -> if (key in user.notifications && value is Boolean) user.notifications[key] = value }
        return Reply(200, "\"ok\"")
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

    private fun adminCalls(request: Request, admin: User): Reply {
        val tenant = state.tenant(admin.tenantId)
        return when ("${request.method} ${request.path}") {
            "GET admin/message" -> Reply(200, mapOf("message" to tenant.studentMessage))
            "PUT admin/message" -> {
                tenant.studentMessage = request.json()["message"] as? String ?: ""
                Reply(200, mapOf("message" to tenant.studentMessage))
            }
            "GET stats/dashboard" -> Reply(200, statistics(request, admin.tenantId))
            "GET stats/dashboard/categories" -> Reply(200, categories(request, admin.tenantId))
            else -> error(404, "No such call: ${request.method} ${request.path}")
        }
    }

    /** The school's cases created within the range the request gives as dd/MM/yyyy; a range in another form holds none. */
    private fun casesInRange(request: Request, tenantId: Long): List<Case> {
        fun day(text: String?) = text?.let { runCatching { java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.UK).parse(it) }.getOrNull() }
        val from = day(request.param("start_date")) ?: return emptyList()
        val to = day(request.param("end_date")) ?: return emptyList()
        val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK)
        return state.cases.filter {
            val created = format.parse(it.createdAt.take(10))
            it.tenantId == tenantId && !created.before(from) && !created.after(to)
        }
    }

    private fun statistics(request: Request, tenantId: Long): List<Map<String, Any?>> {
        val cases = casesInRange(request, tenantId)
        fun counts(list: List<Case>) = listOf(
            mapOf("title" to "Open", "value" to list.count { it.active }),
            mapOf("title" to "Resolved", "value" to list.count { !it.active }),
            mapOf("title" to "Total", "value" to list.size)
        )
        return listOf(
            mapOf("type" to "header", "title" to "Cases", "url" to "/stats/dashboard/categories", "values" to emptyList<Any>()),
            mapOf("type" to "values", "title" to "", "url" to "", "values" to counts(cases.filter { !it.incident })),
            mapOf("type" to "header", "title" to "Incidents", "url" to "", "values" to emptyList<Any>()),
            mapOf("type" to "values", "title" to "", "url" to "", "values" to counts(cases.filter { it.incident })),
            mapOf("type" to "header", "title" to "From students and parents", "url" to "", "values" to emptyList<Any>()),
            mapOf("type" to "values", "title" to "", "url" to "", "values" to listOf("user" to "Students", "parent" to "Parents")
                .map { (origin, title) -> mapOf("title" to title, "value" to cases.count { it.origin == origin }) })
        )
    }

    private fun categories(request: Request, tenantId: Long): List<Map<String, Any?>> {
        val cases = casesInRange(request, tenantId)
        return listOf(
            mapOf("type" to "header", "title" to "Cases by category", "url" to "", "values" to emptyList<Any>()),
            mapOf("type" to "values", "title" to "", "url" to "", "values" to state.categories.map { category ->
                mapOf("category" to category.name, "cases" to cases.count { it.categoryId == category.id })
            })
        )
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
