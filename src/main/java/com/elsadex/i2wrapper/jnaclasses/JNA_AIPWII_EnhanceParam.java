/*
 * Mirrors the native image enhancement settings: output type, on/off flags for auto color,
 * red-eye, beautiful skin, sharpness and noise reduction with their strength ints, monotone level,
 * texture enhance settings, and a nested DCMY struct at the end. The constructor taking
 * AIPWII_EnhanceParam copies each value and turns the five boolean flags into 1 or 0 bytes.
 * convertToJava copies them back and reads any nonzero byte as true. Native layout follows the
 * FieldOrder list, not declaration order.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParam;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

@Structure.FieldOrder({"outputType", "autoColor", "autoRedEye", "monotoneLevel",
        "beautifulSkin", "beautifulSkinPower",
        "sharpness", "sharpnessPower",
        "noiseReduction", "noiseReductionPower",
        "textureEnhance", "textureEnhancePower", "dcmy"})
public class JNA_AIPWII_EnhanceParam extends Structure {
    // Byte and int fields alternate, so JNA pads between them by platform alignment; changing a
    // type here shifts every later field, and each type must match the native struct.
    public int outputType;
    public byte autoColor;
    public byte autoRedEye;
    public int monotoneLevel;
    public byte beautifulSkin;
    public int beautifulSkinPower;
    public byte sharpness;
    public int sharpnessPower;
    public byte noiseReduction;
    public int noiseReductionPower;
    // textureEnhance is an int rather than a flag byte, so it is copied as is with no boolean
    // conversion.
    public int textureEnhance;
    public int textureEnhancePower;
    // Held inline at the end of the struct, so its nine ints follow textureEnhancePower.
    public JNA_AIPWII_DcmyKey dcmy;

    public JNA_AIPWII_EnhanceParam() {
        // The nested struct is created here so convertToJava and toString can reach it on a
        // default-built instance.
        this.dcmy = new JNA_AIPWII_DcmyKey();
        this.outputType = 0;
        this.autoColor = 0;
        this.autoRedEye = 0;
        this.monotoneLevel = 0;
        this.beautifulSkin = 0;
        this.beautifulSkinPower = 0;
        this.sharpness = 0;
        this.sharpnessPower = 0;
        this.noiseReduction = 0;
        this.noiseReductionPower = 0;
        this.textureEnhance = 0;
        this.textureEnhancePower = 0;
    }

    public JNA_AIPWII_EnhanceParam(AIPWII_EnhanceParam enhanceParam) {
        this.outputType = enhanceParam.outputType;
        this.autoColor = JNAUtil.convertToByte(enhanceParam.autoColor);
        this.autoRedEye = JNAUtil.convertToByte(enhanceParam.autoRedEye);
        this.monotoneLevel = enhanceParam.monotoneLevel;
        this.beautifulSkin = JNAUtil.convertToByte(enhanceParam.beautifulSkin);
        this.beautifulSkinPower = enhanceParam.beautifulSkinPower;
        this.sharpness = JNAUtil.convertToByte(enhanceParam.sharpness);
        this.sharpnessPower = enhanceParam.sharpnessPower;
        this.noiseReduction = JNAUtil.convertToByte(enhanceParam.noiseReduction);
        this.noiseReductionPower = enhanceParam.noiseReductionPower;
        this.textureEnhance = enhanceParam.textureEnhance;
        this.textureEnhancePower = enhanceParam.textureEnhancePower;
        // The DCMY values are converted through JNA_AIPWII_DcmyKey, which builds each of its three
        // CMY triples from the Java object.
        this.dcmy = new JNA_AIPWII_DcmyKey(enhanceParam.dcmy);
    }

    public void convertToJava(AIPWII_EnhanceParam enhanceParam) {
        if (enhanceParam == null) {
            enhanceParam = new AIPWII_EnhanceParam();
        }
        enhanceParam.outputType = this.outputType;
        enhanceParam.autoColor = JNAUtil.convertToBoolean(this.autoColor);
        enhanceParam.autoRedEye = JNAUtil.convertToBoolean(this.autoRedEye);
        enhanceParam.monotoneLevel = this.monotoneLevel;
        enhanceParam.beautifulSkin = JNAUtil.convertToBoolean(this.beautifulSkin);
        enhanceParam.beautifulSkinPower = this.beautifulSkinPower;
        enhanceParam.sharpness = JNAUtil.convertToBoolean(this.sharpness);
        enhanceParam.sharpnessPower = this.sharpnessPower;
        enhanceParam.noiseReduction = JNAUtil.convertToBoolean(this.noiseReduction);
        enhanceParam.noiseReductionPower = this.noiseReductionPower;
        enhanceParam.textureEnhance = this.textureEnhance;
        enhanceParam.textureEnhancePower = this.textureEnhancePower;
        // Nested values go into the objects already held by enhanceParam.dcmy, which must
        // therefore be non-null.
        this.dcmy.convertToJava(enhanceParam.dcmy);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\r\n");
        sb.append("outputType: ").append(this.outputType).append("\r\n");
        // Flags print as their raw bytes rather than as true or false.
        sb.append("autoColor: ").append(this.autoColor).append("\r\n");
        sb.append("autoRedEye: ").append(this.autoRedEye).append("\r\n");
        sb.append("monotoneLevel: ").append(this.monotoneLevel).append("\r\n");
        sb.append("beautifulSkin: ").append(this.beautifulSkin).append("\r\n");
        sb.append("beautifulSkinPower: ").append(this.beautifulSkinPower).append("\r\n");
        sb.append("sharpness: ").append(this.sharpness).append("\r\n");
        sb.append("sharpnessPower: ").append(this.sharpnessPower).append("\r\n");
        sb.append("noiseReduction: ").append(this.noiseReduction).append("\r\n");
        sb.append("noiseReductionPower: ").append(this.noiseReductionPower).append("\r\n");
        sb.append("textureEnhance: ").append(this.textureEnhance).append("\r\n");
        sb.append("textureEnhancePower: ").append(this.textureEnhancePower).append("\r\n");
        sb.append("dcmy: ").append(this.dcmy).append("\r\n");
        sb.append("}\r\n");

        return sb.toString();
    }
}
