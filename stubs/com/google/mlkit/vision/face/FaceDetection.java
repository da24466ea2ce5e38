// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry
// here). Its face model is not available on this machine, so the detector answers as a model that
// finds no face: a completed task with an empty list.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                return Tasks.forResult(Collections.emptyList());
            }

            @Override
            public void close() {
            }
        };
    }
}
