// Stand-in for ML Kit's Korean text recogniser options (com.google.mlkit:text-recognition-korean, not
// served by any registry here). Only these options are missing: TextRecognition, TextRecognizer and
// Text come from the served Latin text-recognition, which loads the recogniser module these options
// name; where that module is absent the recogniser's task fails, as the library's own would.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private final Executor executor;

    private KoreanTextRecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    @Override
    public int getLoggingEventId() {
        // the bundled (thick client) recogniser's event id, as the served Latin options give it
        return 24317;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN_AND_KOREAN;
    }

    @Override
    public String getConfigLabel() {
        return "korean";
    }

    @Override
    public String getLanguageHint() {
        return "ko";
    }

    @Override
    public String getLoggingLibraryName() {
        return "text-recognition-korean";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "optional-module-text-korean";
    }

    @Override
    public String getModuleId() {
        return "com.google.mlkit.dynamite.text.korean";
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public boolean getIsThickClient() {
        return true;
    }

    public static class Builder {
        private Executor executor;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions(executor);
        }
    }
}
