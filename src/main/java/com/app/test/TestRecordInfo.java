/*
 * Generates sample medical-record data for display. getRecordList builds RecordVoRes entries that
 * alternate between two fixed history texts, ids and canOper values, and gives each entry five
 * attachments that alternate between the two image addresses. getInfo returns one RecordHistoryRes
 * with fixed family and past history text. Nothing is cached, so each call builds fresh objects.
 */
package com.app.test;

import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.record.RecordDetailsRes;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.app.net.res.pat.record.RecordVoRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 电子病历
 */
public class TestRecordInfo {

    /**
     * Image address used for attachments at even positions; pic2 fills the odd ones.
     */
    public static String pic1 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503912002856&di=dea531b1b836f80ce610339778f52858&imgtype=0&src=http%3A%2F%2Fwww.jhhosp.com%2FUploadFiles%2F2010-09%2Fadmin%2F2010092512160288695.jpg";
    public static String pic2 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503912175875&di=e07f4c1737d470b831386d44688bdbbf&imgtype=jpg&src=http%3A%2F%2Fimg2.imgtn.bdimg.com%2Fit%2Fu%3D2309281093%2C3094807480%26fm%3D214%26gp%3D0.jpg";


    /**
     * Returns exactly num records, or an empty list when num is zero or negative. For num = 3,
     * records 0 and 2 get canOper false and id "123456789", and record 1 gets canOper true and id
     * "987654321".
     */
    public static List<RecordVoRes> getRecordList(int num) {
        List<RecordVoRes> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            RecordVoRes bean = new RecordVoRes();
            bean.creatorName = "陈冠希";
            if (i % 2 == 0) {
                bean.canOper = false;
                bean.medicalHistory = new RecordDetailsRes();
                bean.medicalHistory.medContent = "脊髓灰质炎是由脊髓灰质炎病毒引起的严重危害儿童健康的急性传染病，脊髓灰质炎病毒为嗜神经病毒，主要侵犯中枢神经系统的运动神经细胞，以脊髓前角运动神经元损害为主。";
                // medicalTime is set to the current time at the moment each record is built.
                bean.medicalHistory.medicalTime = new Date();
                bean.medicalHistory.id = "123456789";
            } else {
                bean.canOper = true;
                bean.medicalHistory = new RecordDetailsRes();
                bean.medicalHistory.medContent = "多数患者由前驱期进入本期，少数于前驱期症状消失数天后再次发热进入本期，亦可无前驱期症状而从本期开始。患儿出现高热、头痛。颈背、四肢疼痛，活动或变换体位时加重。";
                bean.medicalHistory.medicalTime = new Date();
                bean.medicalHistory.id = "987654321";
            }

            List<AttaRes> attaList = new ArrayList<>();
            // Each record gets five attachments: j = 0, 2 and 4 use pic1 and j = 1 and 3 use pic2,
            // so three and two.
            for (int j = 0; j < 5; j++) {
                AttaRes attaRes = new AttaRes();
                if (j % 2 == 0) {
                    attaRes.attaFileUrl = pic1;
                } else {
                    attaRes.attaFileUrl = pic2;
                }
                attaList.add(attaRes);
            }
            bean.attaList = attaList;
            list.add(bean);
        }

        return list;
    }

    /**
     * Builds a new object on each call, so a caller can change it without affecting other callers.
     */
    public static RecordHistoryRes getInfo() {
        RecordHistoryRes bean = new RecordHistoryRes();
        bean.familyHistory = "先天性耳鸣，听不清晰，耳朵时不时阵痛";
        bean.pastHistory = "小时候小拇指被小刀划伤，感觉很不爽";
        return bean;
    }
}
