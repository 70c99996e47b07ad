/*
 * Bottom dialog state: a required title, plus a description, lock code and command title that may
 * each be null.
 */
package io.dalnorio.rightcar.presentation.ui_states

data class CommandBottomDialogUiState(
    val dialogTitle: String,
    val dialogDescription: String?,
    val lockCode: String?,
    val commandTitle: String?
)
