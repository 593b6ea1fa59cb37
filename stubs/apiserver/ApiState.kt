// Part of the stand-in for the app's REST server: the data it keeps in memory, seeded with a few
// schools and users of each role (the README lists them).
package apiserver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class Tenant(
    val id: Long, val name: String, val city: String, val latitude: String, val longitude: String,
    val alarm: Int = 24, val parents: Boolean = true, val support: Boolean = true,
    val disableAttachments: Boolean = false
) {
    var studentMessage = "Welcome to $name. Talk to us about anything that worries you."

    fun json() = mapOf(
        "id" to id.toString(), "name" to name, "subdomain" to name.lowercase().replace(' ', '-'), "city" to city,
        "alarm" to alarm.toString(), "parents" to parents, "sandboxed" to false, "longitude" to longitude,
        "latitude" to latitude, "support" to support, "disable_attachments" to disableAttachments
    )
}

class User(
    val id: Long, val tenantId: Long, var name: String, val username: String, var password: String,
    val permission: String, val headMentor: Boolean = false, var resetPassword: Boolean = false,
    var email: String = "$username@example.org", val tag: String = ""
) {
    var lastLogin: String? = null
    var childsName = ""
    var childsTeacher = ""
    var mobile = ""
    /** Which kinds of push notification the user gets, by type. */
    val notifications = mutableMapOf("case_updates" to true, "new_messages" to true)
}

/** A device that gets a user's push notifications, by its FCM token. */
class PushDevice(val userId: Long, val token: String)

class Session(val token: String, val clientId: String, val user: User)

/** An entry of one of a school's lists: locations, categories and severities. */
class Named(val id: Long, val name: String)

/** A message on a case: a reply, or a note only staff see. */
class CaseMessage(
    val id: Long, val authorId: Long, val message: String, val note: Boolean, val attachment: ByteArray?,
    val createdAt: String
) {
    /** Whether the case's author has seen this message. */
    var readByAuthor = false
    var deleted = false
}

class Case(
    val id: Long, val tenantId: Long, val authorId: Long, val origin: String, var title: String, val createdAt: String
) {
    var lastUpdated = createdAt
    var active = true
    var incident = false
    var assignedMentorId: Long? = null
    val linkedMentorIds = mutableSetOf<Long>()
    var escalationStatus = ""
    var closingComment = ""
    var locationId: Long? = null
    var severityId: Long? = null
    var categoryId: Long? = null
    var escalationReason = ""
    /** Who was involved: user id to role (aggressor, victim or participant). */
    val involvements = mutableMapOf<Long, String>()
    val reminders = mutableListOf<Map<String, Any?>>()
    val messages = mutableListOf<CaseMessage>()

    val visibleMessages get() = messages.filter { !it.deleted }
}

class ApiState {
    /** The app's version below which an update is required, and the newest one. */
    var minimumVersion = "1.0.0"
    var latestVersion = "1.5.6"
    /** While true, every call answers 503. */
    var maintenance = false

    val tenants = mutableListOf(
        Tenant(1, "Oakfield High School", "Manchester", "53.4808", "-2.2426"),
        Tenant(2, "Riverside Academy", "Leeds", "53.8008", "-1.5491"),
        Tenant(3, "Hillcrest School", "London", "51.5074", "-0.1278", parents = false)
    )
    val schoolRequests = mutableListOf<Map<String, Any?>>()
    val users = mutableListOf(
        User(1, 1, "Sam Student", "student", "password1", "user", tag = "Year 9"),
        User(2, 1, "Pat Parent", "parent", "password1", "parent"),
        User(3, 1, "Morgan Mentor", "mentor", "password1", "mentor"),
        User(4, 1, "Harper Head", "head", "password1", "mentor", headMentor = true),
        User(5, 1, "Alex Admin", "admin", "password1", "admin"),
        User(6, 1, "Nia New", "newstudent", "welcome1", "user", resetPassword = true, tag = "Year 7"),
        User(7, 2, "Riley Student", "riley", "password1", "user", tag = "Year 10")
    )
    val sessions = mutableListOf<Session>()
    /** Push devices by their device id. */
    val pushDevices = mutableMapOf<String, PushDevice>()
    val cases = mutableListOf<Case>()
    val locations = listOf(Named(1, "Playground"), Named(2, "Canteen"), Named(3, "Bus stop"))
    val categories = listOf(Named(1, "Bullying"), Named(2, "Theft"), Named(3, "Wellbeing"))
    val severities = listOf(Named(1, "Low"), Named(2, "Medium"), Named(3, "High"))
    private var nextId = 1L

    init {
        addCase(users[0], "Someone took my bag", "Someone took my bag at lunch and hid it.", "2026-12-01 12:30:00")
        addCase(users[1], "", "My son has been upset after school this week.", "2026-12-02 16:00:00")
    }

    fun id() = nextId++

    /** A new case by [author], with its first message. */
    fun addCase(author: User, title: String, message: String, at: String = now(), attachment: ByteArray? = null): Case {
        val case = Case(id(), author.tenantId, author.id, author.permission, title, at)
        case.messages.add(CaseMessage(id(), author.id, message, false, attachment, at).apply { readByAuthor = true })
        cases.add(case)
        return case
    }

    fun user(id: Long) = users.first { it.id == id }

    /** A message on [case] by [author]; the case's author has seen their own messages. */
    fun addMessage(case: Case, author: User, message: String, note: Boolean, attachment: ByteArray? = null): CaseMessage {
        val at = now()
        val added = CaseMessage(id(), author.id, message, note, attachment, at)
        added.readByAuthor = author.id == case.authorId
        case.messages.add(added)
        case.lastUpdated = at
        return added
    }

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(Date())

    fun tenant(id: Long) = tenants.first { it.id == id }

    fun newSession(user: User): Session {
        user.lastLogin = now()
        return Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user).also { sessions.add(it) }
    }

    /** The session of a request: its token must be one the server issued, its client id any it issued. */
    fun session(request: Request): Session? {
        val session = sessions.firstOrNull { it.token == request.header("X-Auth-Token") } ?: return null
        return if (sessions.any { it.clientId == request.header("X-Auth-ClientId") }) session else null
    }
}
