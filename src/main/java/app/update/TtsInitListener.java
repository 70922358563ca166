/*
 * Implements the TextToSpeech init callback with an empty onInit, so every status value leads to
 * no action.
 */
package app.update;

import android.speech.tts.TextToSpeech;

// Результат инициализации TextToSpeech не обрабатывается.
public final class TtsInitListener implements TextToSpeech.OnInitListener {
            @Override
            public final void onInit(int status) {
            }
}
