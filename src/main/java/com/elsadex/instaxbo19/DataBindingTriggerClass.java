package com.elsadex.instaxbo19;

import androidx.databinding.BindingBuildInfo;

/***
 *  Using empty class do trigger on library data binding
 * */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
