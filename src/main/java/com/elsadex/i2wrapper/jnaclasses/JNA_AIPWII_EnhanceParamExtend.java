/*
 * Mirrors an enhancement parameter block as a JNA structure and converts it both ways with its
 * plain Java counterpart, AIPWII_EnhanceParamExtend. The constructor that takes the Java object
 * builds each nested structure from the matching Java sub-object. convertToJava writes values back
 * by handing each nested structure to its own convertToJava. The red-eye flag crosses as a single
 * byte through JNAUtil.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParamExtend;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

/**
 * JNA lays the fields out in native memory in this order, so the list must match the native
 * layout. The three nested structures are embedded inline rather than held as pointers.
 */
@Structure.FieldOrder({"outputType", "autoRedEye", "setupUserParam", "preferenceUserParam", "structureUserParam"})
public class JNA_AIPWII_EnhanceParamExtend extends Structure {

    // region <Public fields>

    public int outputType;

    public byte autoRedEye;

    public JNA_AIPWII_SetupUserParam setupUserParam;

    public JNA_AIPWII_PreferenceUserParam preferenceUserParam;

    public JNA_AIPWII_StructureUserParam structureUserParam;

    // endregion public fields



    // region <Constructors>

    public JNA_AIPWII_EnhanceParamExtend() {
        // The nested structures are created up front so a default instance has its full memory
        // layout and convertToJava can delegate to them.
        setupUserParam = new JNA_AIPWII_SetupUserParam();
        preferenceUserParam = new JNA_AIPWII_PreferenceUserParam();
        structureUserParam = new JNA_AIPWII_StructureUserParam();

        outputType = 0;
        autoRedEye = 0;
    }

    public JNA_AIPWII_EnhanceParamExtend(AIPWII_EnhanceParamExtend enhanceParamExtend) {
        // The argument and its three nested parameter objects must be non-null, because each is
        // dereferenced here or in the nested constructors.
        outputType = enhanceParamExtend.outputType;
        autoRedEye = JNAUtil.convertToByte(enhanceParamExtend.autoRedEye);

        setupUserParam = new JNA_AIPWII_SetupUserParam(enhanceParamExtend.setupUserParam);
        preferenceUserParam = new JNA_AIPWII_PreferenceUserParam(enhanceParamExtend.preferenceUserParam);
        structureUserParam = new JNA_AIPWII_StructureUserParam(enhanceParamExtend.structureUserParam);
    }

    // endregion constructors



    // region <Public methods>

    public void convertToJava(AIPWII_EnhanceParamExtend enhanceParamExtend) {
        if (enhanceParamExtend == null) {
            enhanceParamExtend = new AIPWII_EnhanceParamExtend();
        }

        // Fields are written into the caller's object in place. Nested blocks go through their own
        // convertToJava, so the caller's existing sub-objects are filled rather than replaced and
        // must already exist.
        enhanceParamExtend.outputType = outputType;
        enhanceParamExtend.autoRedEye = JNAUtil.convertToBoolean(autoRedEye);

        setupUserParam.convertToJava(enhanceParamExtend.setupUserParam);
        preferenceUserParam.convertToJava(enhanceParamExtend.preferenceUserParam);
        structureUserParam.convertToJava(enhanceParamExtend.structureUserParam);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("outputType: ").append(outputType).append("\r\n");
        // autoRedEye prints as its raw byte value, not as true or false.
        sb.append("autoRedEye: ").append(autoRedEye).append("\r\n");
        sb.append("setupUserParam: ").append(setupUserParam).append("\r\n");
        sb.append("preferenceUserParam: " + preferenceUserParam + "\r\n");
        sb.append("structureUserParam: " + structureUserParam + "\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }

    // endregion public methods
}
