package com.example.peng_library.utils;

/**
 * <p>描述：把服务器给的代码交给界面的 switch</p>
 * The screens switch on the codes the server sends ("1".."5", "O", "D", "F", "OD" for levels,
 * "1".."4" for results, "1".."3" for types, 1..3 for all_type), and the same switches also take
 * the raw codes where the value is passed directly. So a code is handed on as it is; only null
 * becomes "", which no case matches, since a switch on null throws.
 */
public class RxJustDataManager {
    private static final RxJustDataManager INSTANCE = new RxJustDataManager();

    public static RxJustDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The code itself, or "" for null. Never null.
     */
    public String justValue(String value) {
        return value == null ? "" : value;
    }

    public Integer just(int value) {
        return value;
    }
}
