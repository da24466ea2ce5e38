package com.elsadex.i2wrapper.classes;

/** 
 * Means face detection information.
 *
 */
public class AIPWII_FaceInfo {
	/** Max number of detected faces */
	public static final int AIPWII_FACE_DETECTION_MAX_COUNT = 20;
	
	/** Array of face detection results */
	public AIPWII_FaceDetectionResult []faces;
	/** Number of detected faces */
	public int faceCount;
	
	/**
	 * All 20 slots are filled up front so any index can be written directly. faceCount starts at
	 * 0.
	 */
	public AIPWII_FaceInfo() {
		faces = new AIPWII_FaceDetectionResult[AIPWII_FACE_DETECTION_MAX_COUNT];
		faceCount = 0;
		for (int i = 0; i < faces.length; i++) {
			faces[i] = new AIPWII_FaceDetectionResult();
		}
	}
}
