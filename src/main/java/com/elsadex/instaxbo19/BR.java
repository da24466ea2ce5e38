package com.elsadex.instaxbo19;

/**
 * Data binding variable ids.
 */
public class BR{
    /**
     * _all, id 0, stands for every bound variable at once.
     */
    public static final int _all = 0;
    public static final int viewmodel = 1;
}
