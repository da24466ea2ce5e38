/*
 * Holds one detected face: eye and face centers, size and score. The copy constructor copies the
 * point references, so the copy shares its AIPW_Point objects with the source.
 */
package com.elsadex.i2wrapper.classes;

/** 
 * Means face detection result
 *
 */
public class AIPWII_FaceDetectionResult {
	/** Right eye center */
	public AIPW_Point rightEyeCenter;
	/** Left eye center */
	public AIPW_Point leftEyeCenter;
	/** Face center */
	public AIPW_Point faceCenter;
	/** Face size */
	public int faceSize;
	/** Face score */
	public int faceScore;

	public AIPWII_FaceDetectionResult() {
		rightEyeCenter = new AIPW_Point();
		leftEyeCenter = new AIPW_Point();
		faceCenter = new AIPW_Point();
		faceSize = 0;
		faceScore = 0;
	}

	/**
	 * A null argument returns at once, leaving all three points null and both ints at 0, unlike
	 * the no-arg constructor, which creates empty points.
	 */
	public AIPWII_FaceDetectionResult(AIPWII_FaceDetectionResult faceDetectionResult) {
		if (faceDetectionResult == null) {
			return;
		}
		rightEyeCenter = faceDetectionResult.rightEyeCenter;
		leftEyeCenter = faceDetectionResult.leftEyeCenter;
		faceCenter = faceDetectionResult.faceCenter;
		faceSize = faceDetectionResult.faceSize;
		faceScore = faceDetectionResult.faceScore;
	}
}
