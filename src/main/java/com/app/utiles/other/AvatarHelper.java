/*
 * Maps a gender code to a bundled default avatar resource; only "F" picks the female image, and
 * anything else, including null, picks the male one.
 */
package com.app.utiles.other;

import com.gj.eye.patient.R;

/**
 * 按性别（"F" 为女）取默认头像
 */
public class AvatarHelper {

    public static int getDocDefaultHead(String gender) {
        return "F".equals(gender) ? R.mipmap.default_head_doc_woman : R.mipmap.default_head_doc_man;
    }

    public static int getPatDefaultHead(String gender) {
        return "F".equals(gender) ? R.mipmap.default_head_pat_woman : R.mipmap.default_head_pat_man;
    }
}
