/*
 * Shows a user comment together with a button that opens an input dialog to add or edit it.
 * currentUserComment drives the button label, the dialog's prefill and its action text: a blank
 * comment means add, anything else means update. Submitting the dialog only reports the new text
 * through the callback. The view keeps showing the old comment until the host calls updateComment,
 * so the host owns the stored value.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.CustomUserCommentViewBinding
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper

@Keep
class UserCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var binding: CustomUserCommentViewBinding

    private var onCommentChangedCallback: ((String) -> Unit)? = null

    /**
     * Starts empty and may be overwritten by the XML commentTextDefault in initAttrs before init
     * displays it.
     */
    private var currentUserComment: String = DEFAULT_COMMENT_TEXT

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_user_comment_view, this, true)
        binding = CustomUserCommentViewBinding.bind(this)

        // Must run before showCurrentCommentView at the end of init, or the XML default would
        // never be shown.
        initAttrs(attrs, defStyleAttr)

        (binding.root as LinearLayoutCompat).orientation = LinearLayoutCompat.VERTICAL

        binding.commentButton.setOnClickListener {
            showEditingDialog()
        }

        showCurrentCommentView(currentUserComment)
    }

    fun updateComment(commentUser: String) {
        showCurrentCommentView(commentUser)
    }

    private fun showCurrentCommentView(commentUser: String) {
        currentUserComment = commentUser
        // A whitespace-only comment counts as blank and gets the add label, yet it is still passed
        // unchanged to showTextOrGoneView.
        val buttonTextRes = if (currentUserComment.isNotBlank()) BUTTON_TEXT_UPDATE_RES
        else BUTTON_TEXT_ADD_RES

        changeText(binding.commentButton, resources.getString(buttonTextRes))
        showTextOrGoneView(binding.commentText, commentUser)
    }

    private fun showEditingDialog() {
        val editTextRes = if (currentUserComment.isNotBlank()) DIALOG_EDIT_TEXT_UPDATE_RES
        else DIALOG_EDIT_TEXT_ADD_RES

        // A null submission becomes an empty string before the callback runs; with no callback
        // set, the submission is dropped.
        MaterialDialogsHelper.createAndShowInputDialog(
            context = context,
            title = resources.getString(R.string.comment_input_dialog_hint),
            prefill = currentUserComment,
            positiveButtonText = resources.getString(editTextRes),
            negativeButtonText = resources.getString(R.string.action_cancel),
            actionOnSubmit = { newComment -> onCommentChangedCallback?.invoke(newComment ?: "") }
        )

    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.UserCommentView
            )
            try {
                // A missing attribute falls back to the empty default; any exception is reported
                // to Crashlytics as non-fatal, and the comment keeps its earlier value.
                val userComment = attributes.getString(
                    R.styleable.UserCommentView_commentTextDefault
                ) ?: DEFAULT_COMMENT_TEXT

                currentUserComment = userComment
            } catch (e: Exception) {
                CrashlyticsUtils.sendThrowableNonFatal(e)
            } finally {
                attributes.recycle()
            }
        }
    }

    /**
     * Each call replaces the previous callback, so only the latest listener sees submitted
     * comments.
     */
    fun setOnCommentChangedListener(onTextChangedCallback: (String) -> Unit) {
        onCommentChangedCallback = onTextChangedCallback
    }

    interface OnCommentChangedListener {
        fun onCommentUpdated(comment: String?)
    }

    companion object {
        private const val DEFAULT_COMMENT_TEXT = ""

        @StringRes
        private val BUTTON_TEXT_ADD_RES = R.string.inspection_fragment_comment_add

        @StringRes
        private val BUTTON_TEXT_UPDATE_RES = R.string.inspection_fragment_comment_update

        @StringRes
        private val DIALOG_EDIT_TEXT_ADD_RES = R.string.comment_input_dialog_action_add

        @StringRes
        private val DIALOG_EDIT_TEXT_UPDATE_RES = R.string.comment_input_dialog_action_update
    }
}
