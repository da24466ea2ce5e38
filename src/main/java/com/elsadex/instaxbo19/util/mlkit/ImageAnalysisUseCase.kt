/*
 * Analyses a single image, given by its Uri, with ML Kit and collects the results into an
 * ImageAnalysisResult: the number of faces, how many of them smile, up to ten labels with their
 * confidence, and up to three text blocks. invoke loads the image once and passes that one
 * InputImage to three detectors running as concurrent async children inside coroutineScope. It
 * waits for all three and then merges their results. Each detector client is created per call and
 * closed by use once its task has been awaited. If any child throws, the scope cancels the other
 * children and invoke rethrows the error.
 */
package com.elsadex.instaxbo19.util.mlkit

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

/**
 対象の画像を分析し「画像に人が写っているか」「笑顔が何人写っているか」「画像にどんなものがどれくらい自信を持って写っているか」「文字はなにを写っているか」の情報を取得するクラス
 */
class ImageAnalysisUseCase(
    private val context: Context,
    private val imageUri: Uri,
) {

    /**
     画像の顔部を検出する非同期関数
     @return 分析の結果を<画像に含まれる人数、画像に写っている笑顔の数>にして返す(写っている人数が0以上の数字になり検出できればnullはない前提でnonnullを返す)
     */
    private suspend fun detectFaceAndSmile(inputImage: InputImage): Pair<Int, Int> {
        // CLASSIFICATION_MODE_ALL is what fills smilingProbability; without it every probability
        // would be null, and no face would ever count as smiling.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        val detector = FaceDetection.getClient(options)
        val faces = detector.use { it.process(inputImage).await() }
        var smiledFaceCount = 0
        faces.forEach {
            // A face with no probability counts as not smiling, and the test is strictly greater
            // than 0.7. For example, faces scoring 0.9, 0.7 and null give Pair(3, 1).
            val smilingProbability = it.smilingProbability ?: 0.0f
            if (smilingProbability > 0.7) {
                smiledFaceCount += 1
            }
        }
        return Pair(faces.size, smiledFaceCount)
    }

    /**
     画像に写っているものを検出する非同期関数、
     @return 画像で見つかった被写体のリストを返す（見つかってない場合もnullは返さない）
     */
    private suspend fun detectLabels(inputImage: InputImage): ArrayList<String> {
        // 対象被写体の名前とその自信率を保持するリスト
        val capturedSubjects = arrayListOf<String>()
        // MLKITの被写体検出器のインスタンスをデフォルトの設定で作成
        val labeler = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS)
        // 被写体ごとに自信率をつけて分析
        val imageLabels = labeler.use { it.process(inputImage).await() }
        // Labels are kept in the order ML Kit returns them, each as text plus "_" plus the
        // rounded-up confidence; a label "Dog" at 0.8412 becomes "Dog_0.85".
        for (subject in imageLabels) {
            // 自信率と被写体と変数に持たせる
            val subjectCaption = subject.text + "_" + roundUp(subject.confidence)
            // 自信率は小数点第二位まで表示する
            capturedSubjects.add(subjectCaption)
            //　リストが10個に達したらループを抜ける
            if (capturedSubjects.size == 10) {
                break
            }
        }

        return capturedSubjects
    }


    /**
     画像に写っている文字を検出する非同期関数
     @return 画像に書いてある文字を先頭から最大3つまでリストにして返す（画像に文字がない場合は空のリスト、nullは返さない）
     */
    private suspend fun detectText(inputImage: InputImage): ArrayList<String> {
        // 検出した文字の集合体を保持するリスト
        val capturedText = ArrayList<String>()
        // MLKITの文字検出器のインスタンスを生成
        // ユーザの設定言語に合わせてmlkitの検出器のコンフィグをえらぶ（該当しない言語はLatin用）
        val client: TextRecognizer = when (Locale.getDefault().language) {
            "ja" -> TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
            "ko" -> TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
            "zh" -> TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
            "hi" -> TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
            "mr" -> TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
            "ne" -> TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
            "sa" -> TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
            else -> TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }
        // The recognizer depends only on the device's default language at call time, not on the
        // image; any language outside the listed codes uses the Latin default options.
        val textResults = client.use { it.process(inputImage).await() }
        for (eachTextResult in textResults.textBlocks) {
            val textDetectedInBlock = eachTextResult.text
            // Line breaks inside a block become spaces, so each entry is a single line; a block
            // reading "SALE\n50% OFF" is stored as "SALE 50% OFF".
            capturedText.add(textDetectedInBlock.replace("\n", " "))
            // 検出したテキストのブロックが3つに達したらループを抜ける
            if (capturedText.size == 3) {
                break
            }
        }
        return capturedText
    }

    /**
     分析の結果をデータクラス形式にしてかえす関数
     @return 画像の分析結果をまとめたデータクラス(どんな画像の引数に対しても結果を返す（笑顔の数は絶対にnonnull)
     */
    private fun getImageAnalysisResult(
        faceAndSmileCount: Pair<Int, Int>?,
        labels: ArrayList<String>,
        text: ArrayList<String>,
    ): ImageAnalysisResult {
        val imageAnalysisResult = ImageAnalysisResult()
        // From invoke the pair is never null; when a null is passed, faceCount and smileFaceCount
        // keep whatever values ImageAnalysisResult was constructed with.
        faceAndSmileCount?.let {
            imageAnalysisResult.faceCount = it.first
            imageAnalysisResult.smileFaceCount = it.second
        }
        imageAnalysisResult.labels = labels
        imageAnalysisResult.photoText = text
        return imageAnalysisResult
    }

    /**
     確度を小数点第二位まで切り上げる関数
     @return 算出された確度を含む文字列型にして返す
     */
    private fun roundUp(number: Float): String {
        // 小数点の記号をロケールに左右されないようUSのシンボルで固定する
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // UP rounds away from zero at the second decimal, and the "#.##" pattern drops trailing
        // zeros, so 0.8412 gives "0.85", 0.5 gives "0.5" and 1.0 gives "1".
        df.roundingMode = RoundingMode.UP
        return df.format(number)
    }

    /**
     * As an operator, the use case is called like a function, for example useCase().
     * coroutineScope returns only after all three async children finish, so the result is never
     * built from partial work.
     */
    suspend operator fun invoke(): ImageAnalysisResult = coroutineScope {

        // 対象の画像リンク（Uri）から画像を読み込み変数に保持する（入力されたuriが正常な限りnullは返らない）
        val inputImage = InputImage.fromFilePath(context, imageUri)
        // 画像が人を捉えているかと、笑顔が何人か判別する非同期処理
        val detectedFaceAndSmile = async {
            // All three tasks read the same InputImage at once; none of them changes it.
            detectFaceAndSmile(inputImage)
        }
        // 画像が被写体を捉えているか判別する非同期処理
        val detectedLabels = async {
            detectLabels(inputImage)
        }
        // 画像が文字を捉えているか判別する非同期処理
        val detectedText = async {
            detectText(inputImage)
        }
        // 画像の分析を非同期処理の結果をデータクラス化し返却する
        getImageAnalysisResult(
            detectedFaceAndSmile.await(),
            detectedLabels.await(),
            detectedText.await(),
        )
    }
}
