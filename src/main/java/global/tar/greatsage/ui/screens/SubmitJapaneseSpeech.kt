package global.tar.greatsage.ui.screens

import androidx.compose.runtime.MutableState

import global.tar.greatsage.ui.viewmodel.SystemViewModel

// Checks a spoken answer and reports the verdict; answered is called only when the check succeeded.
internal suspend fun submitJapaneseSpeech(
    viewModel: SystemViewModel,
    wav: ByteArray,
    question: SystemViewModel.JaTopicQuestion,
    speakBusy: MutableState<Boolean>,
    speakVerdict: MutableState<Triple<Boolean, String, String>?>,
    answered: (Boolean) -> Unit
) {
    val r = viewModel.checkSpokenAnswer(wav, question.expected)
    // Busy is cleared before the verdict appears, whether or not the check succeeded.
    speakBusy.value = false
    // A null result counts as a failed upload and shows a false verdict.
    speakVerdict.value = r ?: Triple(false, "", "Upload failed — try again")
    if (r != null) answered(r.first)
}
