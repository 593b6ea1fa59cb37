/*
 * Request body for resolving a case, carrying the chosen category and the closing note.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase

data class  ResolveCaseBody(
        val categoryId: Int,
        val closingComment: String
) {
    override fun toString(): String {
        return "Body(category_id=$categoryId, closing_comment=$closingComment)"
    }
}
