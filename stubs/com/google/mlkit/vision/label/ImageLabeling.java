// Stand-in for ML Kit image labelling (com.google.mlkit:image-labeling, not served by any registry
// here). Its labelling model is not available on this machine, so the labeler answers as a model
// that finds nothing: a completed task with an empty list.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.Collections;
import java.util.List;

public class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return new ImageLabeler() {
            @Override
            public Task<List<ImageLabel>> process(InputImage image) {
                return Tasks.forResult(Collections.emptyList());
            }

            @Override
            public void close() {
            }
        };
    }
}
