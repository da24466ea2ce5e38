// Stand-in for ML Kit's Devanagari text recogniser options (com.google.mlkit:text-recognition-devanagari, not
// served by any registry here). Only these options are missing: TextRecognition, TextRecognizer and
// Text come from the served Latin text-recognition, which loads the recogniser module these options
// name; where that module is absent the recogniser's task fails, as the library's own would.
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private final Executor executor;

    private DevanagariTextRecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    @Override
    public int getLoggingEventId() {
        // the bundled (thick client) recogniser's event id, as the served Latin options give it
        return 24317;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN_AND_DEVANAGARI;
    }

    @Override
    public String getConfigLabel() {
        return "devanagari";
    }

    @Override
    public String getLanguageHint() {
        return "hi";
    }

    @Override
    public String getLoggingLibraryName() {
        return "text-recognition-devanagari";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "optional-module-text-devanagari";
    }

    @Override
    public String getModuleId() {
        return "com.google.mlkit.dynamite.text.devanagari";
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

        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions(executor);
        }
    }
}
