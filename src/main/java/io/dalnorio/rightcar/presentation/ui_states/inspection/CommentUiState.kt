/*
 * State of an inspection comment: whether one exists, plus its hint and text.
 */
package io.dalnorio.rightcar.presentation.ui_states.inspection

data class CommentUiState(
    val hasUserComment: Boolean = false,
    val userHint: String = "",
    val userText: String = ""
)
