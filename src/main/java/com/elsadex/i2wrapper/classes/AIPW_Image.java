package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.elsadex.i2wrapper.helpers.HeifInfoReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.elsadex.i2wrapper.exception.AIPW_Error;
import com.elsadex.i2wrapper.exception.AIPW_ValidationError;
import com.elsadex.i2wrapper.helpers.BitmapUtil;
import com.elsadex.i2wrapper.helpers.FileUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.tinylog.Logger;

/**********************************
	AIPW IMAGE CLASS 
***********************************/
public class AIPW_Image 
{
	//--------- Constants ---------
	private static final int WIDTH_MIN = 16;
	/**
	 * Inclusive size limits in pixels, used only by validate.
	 */
	private static final int WIDTH_MAX = 6144;
	private static final int HEIGHT_MIN = 16;
	private static final int HEIGHT_MAX = 6144;
	
	//--------- Variables --------
	public String file;										//File path where the image is located or will be located
    public int type;										//Image type (AIPW_IMAGE_TYPE_MEMORY(1) or AIPW_IMAGE_TYPE_FILE(0))
	public int width;										//Image width in pixel
    public int height;										//Image height in pixel
    public int fileFormat;									//File format (AIPW_FILE_FMT_XXXX)
    public int memFormat;									//Memory format (AIPW_MEM_FMT_XXXX)
    public byte[] buf;										//Byte array where the images will be stored, from left to right, from top to bottom
    public byte[] exifDataBuf;								//Buffer that stores exif data, if present in the original image
	/**
	 * Set only on the HEIC/HEIF path, from the metadata reader; every other path leaves it false.
	 */
	public Boolean isDisplayP3 = false;
	
	//---------- Functions --------------------------------
		
	/**
	* Default class constructor
	*/
	public AIPW_Image()
	{
		
	}

	/**
	 * Class constructor that creates the file path
	 * or the memory buffer from the imageUri.
	 *
	 * @param  context      application/activity context to access the file system
	 * @param  imageUri     file to process.
	 *
	 * @throws AIPW_Error
	 */
	public AIPW_Image(Context context, Uri imageUri)
			throws AIPW_Error, IOException
	{
		// The path is chosen by extension alone, ignoring case. JPG/JPEG is copied unchanged to a
		// temp file; every other extension is decoded into memory.
		String extension = FileUtil.getExtensionUri(context, imageUri);
		//If the imageUri is jpg or jpeg
		if (extension.toUpperCase().compareTo("JPG") == 0 || extension.toUpperCase().compareTo("JPEG") == 0) {
			// This is file type 0 with file format 2. Width and height stay 0 on this path, which
			// validate accepts.
			this.type = 0;
			this.fileFormat = 2;
			//Write your image file from uri to file path named I2Wrapper_Temp
			String filePath = FileUtil.generateFilePath(context, extension, "I2Wrapper_Temp");
			boolean result = FileUtil.writeFileFromUri(context, imageUri, filePath);
			if (!result) {
				Logger.error("Cannot write image file");
				throw new AIPW_Error(12005);
			}
			this.file = filePath;
			return;

		//If HEIC/HEIF image formats
		} else if (extension.toUpperCase().compareTo("HEIC") == 0 || extension.toUpperCase().compareTo("HEIF") == 0) {
			//Convert HEIF to Bitmap, Bitmap to Byte Array AND Byte Array is passed to our memory buf
			Logger.info("convert memory to bitmap with ImageDecoder");
			ImageDecoder.Source src = ImageDecoder.createSource(context.getContentResolver(), imageUri);
			Bitmap bitmap = null;
			try {
				bitmap = ImageDecoder.decodeBitmap(src);
			}catch (IOException e) {
				Logger.error("Image decoding failed");
				throw new AIPW_Error(40002);
			}

			if (bitmap == null) {
				Logger.error("Cannot convert memory to bitmap");
				throw new AIPW_Error(40002);
			}
			// This is memory type 1 with memory format 6. buf holds the converted pixels, and the
			// sizes come from the decoded bitmap.
			this.type = 1;
			this.memFormat = 6;
			this.buf = BitmapUtil.convertToByteArray(bitmap);
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();

			// This stream is only read after decoding, for metadata; ImageDecoder opens its own
			// source from the Uri.
			InputStream inputStream = context.getContentResolver().openInputStream(imageUri);

			//Read the EXIF data and the DisplayP3 flag from the HEIF stream
			//The first map entry holds the EXIF data as key and the DisplayP3 flag as value
			try {
				// The stream is wrapped only when needed, so the reader always gets a buffered
				// stream. Closing the wrapper also closes the content stream.
				BufferedInputStream buf = (inputStream instanceof BufferedInputStream) ? ((BufferedInputStream) inputStream) : new BufferedInputStream(inputStream);
				HashMap hMap = HeifInfoReader.getExifAndDisplayP3Info(buf); //may return isDisplayP3 data
				buf.close();

				// Only the first entry is used; any further entries are ignored.
				Map.Entry next = (Map.Entry) hMap.entrySet().iterator().next();
				this.exifDataBuf = (byte[]) next.getKey();
				this.isDisplayP3 = (Boolean) next.getValue();

			} catch (ImageProcessingException imgProcessingException) {
				Logger.error("Image decoding failed");
				throw new AIPW_Error(13003);
			} catch (IOException ioException) {
				Logger.error("Image decoding failed");
				throw new AIPW_Error(12004);
			} finally {
				if (inputStream != null) inputStream.close();
			}

		//else decode the bitmap, convert the bitmap to memory buf
		} else {
			// Any other extension, including an unknown one, is decoded as ARGB_8888. No EXIF data
			// or orientation is applied on this path.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			InputStream stream = context.getContentResolver().openInputStream(imageUri);
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
			if (stream != null) stream.close();
			if (bitmap == null) {
				Logger.error("Cannot convert memory to bitmap");
				throw new AIPW_Error(40002);
			}
			// Here AIPW_Image.this is the same object as this.
			AIPW_Image.this.type = 1;
			AIPW_Image.this.memFormat = 6;
			AIPW_Image.this.buf = BitmapUtil.convertToByteArray(bitmap);
			AIPW_Image.this.width = bitmap.getWidth();
			AIPW_Image.this.height = bitmap.getHeight();
		}
	}

	/**
	 * Class (overloaded) Constructor to convert a memory buffer to
	 * an AIPW_Image object
	 *
	 * @param  bitmap  bitmap to process
	 *
	 */
	public AIPW_Image(Bitmap bitmap)
	{
		// Same memory type and format as the Uri constructor. The bitmap is not recycled and stays
		// with the caller.
		this.type = 1;
		this.memFormat = 6;
		this.buf = BitmapUtil.convertToByteArray(bitmap);
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
	}

	/**
	 * Class (overloaded) Constructor to set the image type,
	 * memory or file
	 *
	 * @param  type  image type to process.
	 *
	 */
	public AIPW_Image(int type)
	{
		// The type passed is memory type
		if(type == 1) {
			// Any value other than 1 selects file type 0 with format 2. The caller fills in file,
			// buf and the sizes.
			this.type = 1;
			this.memFormat = 6;
			// The type passed is file type
		} else {
			this.type = 0;
			this.fileFormat = 2;
		}
	}

	/**
	* Decode a bitmap from the Uri and apply its EXIF orientation
	*
	* @param  context      application/activity context to access the file system
	* @param  uri     	image Uri to process.
	*/
	private Bitmap getBitmap(Context context, Uri uri) 
		throws AIPW_Error 
	{
		// The Uri is opened twice, once to decode and once to read metadata, because decoding
		// consumes the first stream.
		InputStream input;
		try {
			input = context.getContentResolver().openInputStream(uri);
			
			// Create the options and set the preferred bitmap config
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        // Decode the bitmap
	        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
			input.close();

	        // Throw if the image cannot be decoded
	        if(bitmap == null) {
	        	Logger.error("Cannot convert memory to bitmap");
				throw new AIPW_Error(40002);
	        }

	        // Get exif directory to test if orientation is present
	        Metadata metadata = ImageMetadataReader.readMetadata(context.getContentResolver().openInputStream(uri));
	        ExifIFD0Directory exif = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
			// 0 means undefined orientation. Like any value outside 2 to 8, it leaves the bitmap
			// as decoded.
			int orientation = 0;
			if(exif == null) {
				Logger.info("Exif information is not available, proceeding with undefined orientation");
			} else {
				try {
					orientation = exif.getInt(ExifIFD0Directory.TAG_ORIENTATION);
				} catch (MetadataException e) {
					Logger.info("Exif information is not available, proceeding with undefined orientation");
				}
			}

	        // Return the bitmap with the proper orientation changes if needed
            try {
				// Get the transformation for the orientation
            	Matrix matrix = getTransformationMatrix(orientation);

            	// No transformation is needed for this orientation
            	if (matrix == null)
            		return bitmap;
            	// Orientations 5 to 8 rotate by 90 degrees, so width and height swap, e.g.
            	// 4000x3000 becomes 3000x4000. Filtering smooths the result.
            	Bitmap realBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            	// Free the old bitmap memory
            	if(realBitmap != null)
	            	bitmap.recycle();
            	else {
            		Logger.error("Cannot convert memory to bitmap");
					throw new AIPW_Error(40002);
            	}
    	        return realBitmap;
    	        
            } catch (OutOfMemoryError e) {
            	Logger.error("Out of memory exception error");
				throw new AIPW_Error(11001);
            }
		} catch (IOException e) {
			Logger.error("File read error");
			throw new AIPW_Error(12004);
		} catch (ImageProcessingException e) {
			Logger.error("Extension parsing failed");
			throw new AIPW_Error(13003);
		}
	}

	/**
	 * Maps EXIF orientation 2 to 8 to a rotate and/or mirror matrix. It returns null for 1, 0 or
	 * any other value, meaning no change.
	 */
	private Matrix getTransformationMatrix(int orientation) 
	{
		Matrix matrix = null;

		switch (orientation) {
	    	case 2: {
	    		matrix = new Matrix();
	    		matrix.setScale(-1.0f, 1.0f);
	        	break;
	        }
	    	case 3: {
	    		matrix = new Matrix();
	    		matrix.setRotate(180.0f);
	        	break;
	        }
	    	case 4:{
	    		matrix = new Matrix();
	    		matrix.setRotate(180.0f);
	    		// postScale applies the horizontal mirror after the rotation, not before.
	    		matrix.postScale(-1.0f, 1.0f);
	        	break;
	        }
	    	case 5: {
	    		matrix = new Matrix();
	        	matrix.setRotate(90.0f);
	        	matrix.postScale(-1.0f, 1.0f);
	        	break;
	        }
	    	case 6: {
	    		matrix = new Matrix();
	    		matrix.setRotate(90.0f);
	        	break;
	        }
	    	case 7: {
	    		matrix = new Matrix();
	        	matrix.setRotate(-90.0f);
	        	matrix.postScale(-1.0f, 1.0f);
	        	break;
	        }
	    	case 8: {
	    		matrix = new Matrix();
	    		matrix.setRotate(-90.0f);
	        	break;
	        }
	    	default: {
	    		matrix = null;
	    		break;
	        }
    	}

		return matrix;
	}

    //---------- Functions --------------------------------	
	/**
	* Validate each parameter of this class by range.
	*
	* @param  functionName  function name where this function is being used.
	*            
	* @throws AIPW_ValidationError
	*/
	public void validate(String functionName) 
		throws AIPW_ValidationError
	{
		// A size of 0 skips the check, as on the JPEG file path, which never sets it. Otherwise
		// the size must be 16 to 6144 inclusive. Width is checked before height.
		if(((this.width < WIDTH_MIN || this.width > WIDTH_MAX)) && (this.width != 0)) {
			int[] limitsParams = new int[3];
			limitsParams[0] = WIDTH_MIN;
			limitsParams[1] = WIDTH_MAX; 
			limitsParams[2] = this.width;
		    throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".width"), limitsParams);
		}
		
		if(((this.height < HEIGHT_MIN || this.height > HEIGHT_MAX)) && (this.height != 0)) {
			int[] limitsParams = new int[3];
			limitsParams[0] = HEIGHT_MIN;
			limitsParams[1] = HEIGHT_MAX; 
			limitsParams[2] = this.height;
		    throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".height"), limitsParams);
		}
	}
}
