/*
 * Gson-mapped model of one mentor case, with helpers that decide whether a given user may edit it
 * and that build display text. canEdit requires the case to be active, then accepts any of three
 * checks: head-mentor permission from the session, being the assigned mentor, or appearing among
 * the linked mentors. caseTitle falls back to a label built from the id, and lastUpdated formats a
 * reply timestamp through AppUtils.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.google.gson.annotations.SerializedName
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils

data class MentorCaseFull(

	@field:SerializedName("replies")
	val replies: List<MentorRepliesItem>?,

	@field:SerializedName("closing_comment")
	val closingComment: String = "",

	@field:SerializedName("id")
	var caseId: Long = 0,

	@field:SerializedName("linked_mentors")
	val linkedMentors: List<SimpleUser>?,

	@field:SerializedName("created_at")
	val createdAt: String = "",

	@field:SerializedName("assigned_mentor")
	val assignedMentor: AssignedMentor?,

	@field:SerializedName("location")
	var location: LocationResponse? = null,

	@field:SerializedName("assigned")
	val assigned: Boolean = false,

	@field:SerializedName("linked")
	var linked: Boolean = false,

	@field:SerializedName("active")
	var active: Boolean = false,

	@field:SerializedName("awaiting_reply")
	val awaitingReply: Boolean = false,

	@field:SerializedName("title")
	private val title: String? = "",

	@field:SerializedName("escalation_status")
	val escalationStatus: String = "",

	@field:SerializedName("status")
	var status: String = "",

	@field:SerializedName("severity")
	var severity: Severity?,

	@field:SerializedName("incident")
	val incident: Boolean = false
) {

	// Treated as not a head mentor when no current user or permission is available
	private fun isHeadMentor(): Boolean = try {
		MelrazoApplication.sessionHelper.getCheckDetails().permission.headMentor
	} catch (e: NullPointerException) {
		e.printStackTrace()
		false
	}

	private fun isMentor(userId: Long): Boolean {
		val assigned = assignedMentor
		return assigned != null && assigned.mentorId == userId
	}

	private fun isUserLinked(userId: Long): Boolean {
		if (linkedMentors != null) {
			// The return inside forEach leaves isUserLinked at the first matching id; a null or
			// empty list gives false.
			linkedMentors.forEach { if (it.id == userId) return true }
		}
		return false
	}

	fun canEdit(userId: Long): Boolean {
		try {
			// An inactive case is never editable. The checks short-circuit left to right, so the
			// session lookup runs before the cheaper id comparisons.
			if (active) return isHeadMentor() || isMentor(userId) || isUserLinked(userId)
		} catch (e: Exception) {
			e.printStackTrace()
		}

		return false
	}

	fun getCaseAssignedTo(): String {
		val assigned = assignedMentor
		// Both a null mentor and a mentor with a null fullname give "unassigned".
		return if (assigned != null && assigned.fullname != null) assigned.fullname else "unassigned"
	}

	val caseTitle: String? get() {
		// A null, empty or whitespace-only title gives, for caseId 42, "Case ID - 42".
		return if (title.isNullOrBlank()) "Case ID - $caseId" else title
	}

	/**
	 * Formats the createdAt of the final element in replies.
	 */
	fun lastUpdated(): String = AppUtils.formatDisplayDate(replies!!.last().createdAt)

}
