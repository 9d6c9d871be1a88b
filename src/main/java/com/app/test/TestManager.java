/*
 * Builds canned in-memory data for the app's screens. Each static method creates fresh objects,
 * fills their public fields with fixed values and returns either one object or a list of them.
 * Three methods, getUser, getBookDocVo and getDepts, instead parse embedded JSON text through
 * Json.json2Obj into the response classes. getUser is also the only method that writes state
 * outside its own result, because it stores the parsed token in UrlManger. Several lists grow by
 * calling addAll on themselves, so they hold many references to one instance. No method depends on
 * another having run first, so they can be called in any order.
 */
package com.app.test;

import com.app.net.common.UrlManger;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.CheckDetailResult;
import com.app.net.res.hospital.check.CheckReportResult;
import com.app.net.res.hospital.check.TestReportResult;
import com.app.net.res.hospital.dept.SysGbDept;
import com.app.net.res.hospital.registered.BookDocVo;
import com.app.net.res.pat.account.Pat;
import com.retrofits.net.utiles.Json;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static factory methods. The only field is the read-only image address used
 * by getTestMe, and each call returns objects built during that call.
 */
public class TestManager {

    /**
     * Image address shared by every entry of the first consultation that getTestMe builds. The
     * same String reference is added four times.
     */
    private static String url1 ="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1504177475926&di=e2edbfe91b1bb8990f069963965d9d92&imgtype=0&src=http%3A%2F%2Fwww.xiaokuihua.net%2Fuploadimg%2F2015%2F02%2F02%2F8056310600_SS_1422876467.jpg";


    /**
     * Parses a fixed login-style response into a Pat and, as a side effect, installs its token
     * globally. Any later request that reads the token from UrlManger will therefore carry this
     * value once the method has run.
     */
    public static Pat getUser() {
        // Response envelope with code, paginator, succ, token and obj. Only token and obj are read
        // below, and obj nests a sysCommonPat record that Json.json2Obj maps onto Pat's fields.
        String json = "{\"code\":\"0\",\"paginator\":{\"endRow\":0,\"firstPage\":true,\"hasNextPage\":false,\"hasPrePage\":false,\"nextPage\":0,\"offset\":0,\"page\":0,\"prePage\":0},\"succ\":true,\"token\":\"TOKEN_PLACEHOLDER\",\"obj\":{\"createTime\":1493799629000,\"patAreaname\":\"\",\"patAvatar\":\"http://img.example/group1/M00/00/04/oYYBAFkk7xeAYmVsAApCH-gSAIY905.png\",\"patBirthday\":566236800000,\"patGender\":\"M\",\"patId\":\"590992cc84aefef9fd12598b\",\"patIdcard\":\"000000198701010000\",\"patMobile\":\"13800000000\",\"patName\":\"林悦152\",\"patPassword\":\"PASSWORD_HASH_PLACEHOLDER\",\"patStatus\":1,\"sysCommonPat\":{\"compatAge\":30,\"compatGender\":\"男\",\"compatId\":\"590992cd84aefef9fd12598c\",\"compatIdcard\":\"000000198701010000\",\"compatMobile\":\"13800000000\",\"compatName\":\"林悦11\",\"patId\":\"590992cc84aefef9fd12598b\",\"hintCard\":\"000********0000\",\"hintPhone\":\"138*****000\",\"medicalRecord\":\"暂未绑定病案号\"},\"age\":\"30\",\"partSex\":\"男\",\"sexIcon\":2130903065}}";
        // The two-class form of json2Obj supplies Pat as the generic parameter of ResultObject, so
        // obj is built as a Pat. The cast is unchecked, because the call's declared result type is
        // not generic.
        ResultObject<Pat> pat = (ResultObject<Pat>) Json.json2Obj(json, ResultObject.class, Pat.class);
        // Stored before returning, so code that uses the returned patient already sees the
        // matching token in UrlManger.
        UrlManger.setTOKEN(pat.token);
        return pat.obj;
    }

    /**
     * Single inpatient summary with string fields only. The three charge amounts are equal strings
     * and are never computed from each other.
     */
    public static TestHospitalizedDetails getHospitalizedDetails() {
        TestHospitalizedDetails hos = new TestHospitalizedDetails();
        hos.hosName = "浙二医院";
        hos.patName = "张先森";
        hos.deptName = "神经科";
        hos.bedNummber = "401号床";
        hos.cardId = "270456";
        hos.hospitalizedTime = "2017-08-01";
        hos.chargeTotal = "888.00";
        hos.chargeTotalPrepay = "888.00";
        hos.chargeTotalBalance = "888.00";
        return hos;
    }

    /**
     * Mixes three row shapes in one list, each told apart only by which fields are set. Row 0
     * carries just todayCharge, row 1 carries a group name and group charge, and the next 30 rows
     * are items. With 2 + 30 = 32 rows before the final doubling, the list returns 64 entries.
     */
    public static List<TestChargeDetailsList> getChargeDetailsList() {
        List<TestChargeDetailsList> list = new ArrayList<>();
        TestChargeDetailsList details = new TestChargeDetailsList();
        details.todayCharge = "2000";
        list.add(details);
        // Reassigning the variable to a new object keeps the first row intact. Mutating the
        // existing one would have changed the object already in the list.
        details = new TestChargeDetailsList();
        details.projectGroupName = "项目名称";
        details.projectGroupCharge = "2000";
        list.add(details);


        // Each iteration creates its own object, so these 30 item rows are distinct instances with
        // equal values.
        for (int i = 0; i < 30; i++) {
            details = new TestChargeDetailsList();
            details.projectCount = "1";
            details.projectName = "子项目";
            details.projectPrice = "10";
            details.projectCharge = "10";
            list.add(details);
        }

        // ArrayList.addAll copies its argument to an array before appending, so adding the list to
        // itself doubles it (32 becomes 64). The second half reuses the same instances, so editing
        // one row also changes its twin.
        list.addAll(list);
        return list;
    }


    /**
     * Only the item-row shape from getChargeDetailsList, with no daily or group rows. There are 30
     * distinct objects, doubled by the self-addAll to 60 entries that share instances pairwise.
     */
    public static List<TestChargeDetailsList> getProjectChargeList() {
        List<TestChargeDetailsList> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            TestChargeDetailsList details = new TestChargeDetailsList();
            details.projectCount = "1";
            details.projectName = "子项目";
            details.projectPrice = "10";
            details.projectCharge = "10";
            list.add(details);
        }

        list.addAll(list);
        return list;
    }

    /**
     * Flat list encoding two groups. A header row carries projectGroupName and projectGroupTime,
     * and the child rows that follow carry projectName and projectValue. Rows belong together
     * through a matching projectGroupId, so "1" links rows 0 to 2 and "2" links rows 3 to 5, six
     * rows in all.
     */
    public static List<ProjectPayTtest> getProjectPay() {
        List<ProjectPayTtest> list = new ArrayList<>();

        ProjectPayTtest details = new ProjectPayTtest();
        details.projectGroupName = "心血管内科";
        details.projectGroupTime = "2017-08-14";
        // The header and its children must share this id. Changing only one side would leave the
        // children matching no header.
        details.projectGroupId = "1";

        list.add(details);

        for (int i = 0; i < 2; i++) {
            ProjectPayTtest details1 = new ProjectPayTtest();
            details1.projectName = "子项目";
            details1.projectValue = "10";
            details1.projectGroupId = "1";

            list.add(details1);
        }

        // Second group header, whose id "2" is reused by the two children added in the next loop.
        details = new ProjectPayTtest();
        details.projectGroupName = "心血管内科1";
        details.projectGroupTime = "2017-08-14";
        details.projectGroupId = "2";

        list.add(details);

        for (int i = 0; i < 2; i++) {
            ProjectPayTtest details1 = new ProjectPayTtest();
            details1.projectName = "子项目";
            details1.projectValue = "10";
            details1.projectGroupId = "2";

            list.add(details1);
        }


        return list;
    }


    /**
     * Ten distinct payment records with identical field values, one new object per loop pass.
     */
    public static List<ProjectPayDetailsTtest> getProjectDetailsPay() {
        List<ProjectPayDetailsTtest> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            ProjectPayDetailsTtest details = new ProjectPayDetailsTtest();
            details.code = "12345678";
            details.projectPayName = "西药费用";
            details.projectMoney = "200.00";
            details.projectBill = "P90890809809";
            details.projectGathering = "收银1";
            details.projectTime = "2017-08-014";
            details.projectRemark = "一次性付清";
            list.add(details);
        }
        return list;
    }


    /**
     * Ten distinct registration records with identical values. The time field is a plain string
     * and is not parsed here.
     */
    public static List<RegistrationTest> getRegistrationListTest() {

        List<RegistrationTest> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RegistrationTest details = new RegistrationTest();
            details.registrationTypeName = "预约挂号";
            details.registrationState = "您在浙二医院医院挂号成功";
            details.registrationTime = "08-014";
            details.registrationHospital = "浙江省第二人民医院";
            list.add(details);
        }
        return list;
    }


    /**
     * Two articles with different titles, images and bodies, both of the same type string. The
     * body field informationUrls holds article text with embedded line breaks, not addresses.
     */
    public static List<InformationTest> getInformations() {
        List<InformationTest> list = new ArrayList<>();

        InformationTest bean = new InformationTest();
        bean.informationTitle = "食疗是中国人的传统习惯，通过饮食达到调理身体，强壮体魄的目的。食疗文化源远流长，食疗是一种长远的养生行为。以前的人通过食疗调理身体，现今的人通过食疗减肥、护肤、护发。食疗是一种健康的健体之道。";
        bean.informationImage = "https://gss2.bdstatic.com/-fo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike150%2C5%2C5%2C150%2C50/sign=743294674a90f60310bd9415587bd87e/10dfa9ec8a1363279c60da65918fa0ec09fac7d3.jpg";
        bean.informationUrls = "食疗又称食治，是在中医理论指导下利用食物的特性来调节机体功能，使其获得健康或愈疾防病的一种方法。通常认为，食物是为人体提供生长发育和健康生存所需的各种营养素的可食性物质。也就是说，食物最主要的是营养作用。\n其实不然，中医很早就认识到食物不仅能营养，而且还能疗疾祛病。如近代医家张锡纯在《医学衷中参西录》中曾指出：食物“病人服之，不但疗病，并可充饥。";
        bean.informationType = "健康资讯";

        list.add(bean);

        bean = new InformationTest();

        bean.informationTitle = "减肥属于以减少人体过度的脂肪、体重为目的的行为方式。适度减重可降低患肥胖症的风险，也可提高有肥胖并发症的患者的健康水平。";
        bean.informationImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503456702&di=1bca597760514b5ba092156af332b0a1&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.58pic.com%2F58pic%2F16%2F86%2F39%2F06958PICu2Z_1024.jpg";
        bean.informationUrls = "肥胖的根本原因在于脂肪代谢力的降低，现代医学已将肥胖列为代谢性疾病。\n健康减肥\n健康减肥(4张)\n 因此，提高代谢水平和代谢能力，是健康减肥的关键所在。正是通过提高肥胖者代谢能力，而引领了减肥的新潮流。这种纯天然减肥法，超越了运动、瑜伽的效果，又摒弃了减肥药物的副作用，为健康减肥创建了新世纪时代。健康减肥的公式是：营养均衡+低热量+不降低人体的新陈代谢+一周体重下降不超过4斤。";
        bean.informationType = "健康资讯";

        list.add(bean);

        return list;
    }

    /**
     * Ten distinct queue entries with equal values. numberqueue, numberPresent and numberWarn are
     * kept as strings and not compared or computed here.
     */
    public static List<QueueDetailsList> getQueueListTest() {
        List<QueueDetailsList> list = new ArrayList<>();

        for (int i = 0; i<10;i++){

            QueueDetailsList details = new QueueDetailsList();
            details.docDept = "眼科";
            details.docName = "王小仙";
            details.numberTime = "2017-08-17 下午";
            details.numberMsg = "专家号 33号";

            details.numberqueue = "12";
            details.numberPresent = "23";
            details.numberWarn = "10";

            list.add(details);

        }

        return list;
    }

    /**
     * One text-type chat entry whose replierType is "DOC". replyTime is taken from the clock when
     * the method runs, so each call gives a different timestamp.
     */
    public static List<ChatMessageTest> getChat() {

        List<ChatMessageTest> list = new ArrayList<>();
        ChatMessageTest chatMessageTest = new ChatMessageTest();
        chatMessageTest.msgType = "TXT";
        chatMessageTest.replierType = "DOC";
        chatMessageTest.replyTime = new Date();
        chatMessageTest.replyContent = "你好。";
        list.add(chatMessageTest);



        return list;
    }



    /**
     * Two recent-chat rows. The second row is a new object, so the first row's fields stay as
     * assigned. Its docHead holds a date-like string, while the first row's docHead is empty.
     */
    public static List<ChatLatelyDoc> getChatDoc() {

        List<ChatLatelyDoc> list = new ArrayList<>();
         ChatLatelyDoc details = new ChatLatelyDoc();

        details.docDept = "眼科";
        details.docName = "王小仙";
        details.docHead = "";
        details.chatTime = "15:23";
        details.chatMsg = "你关注了王小仙医生";
        list.add(details);

       details = new ChatLatelyDoc();

        details.docDept = "内科";
        details.docName = "李冰";
        details.docHead = "2017-08-17 下午";
        details.chatTime = "15:23";
        details.chatMsg = "感冒发烧一直不退";
        list.add(details);




        return list;
    }


    /**
     * One followed-doctor record added once and then doubled four times by self-addAll, 1 to 2 to
     * 4 to 8 to 16. All 16 entries are the same instance, so a change to any of them shows in
     * every position.
     */
    public static List<DocAttentionTest> getAttentionDocListTest() {

        List<DocAttentionTest> list = new ArrayList<>();
        DocAttentionTest details = new DocAttentionTest();

        details.docDept = "眼科";
        details.docName = "王小仙";
        details.docHead = "";
        details.docDept = "眼科";
        details.docHos ="浙江大学附属第二人民医院";
        details.docTitle ="主任医师";

        // docTag is the only boolean set here. The consult-channel flags keep their defaults,
        // unlike the records built in getTestDocQuerys.
        details.docTag = true;

        list.add(details);

        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        list.addAll(list);

        return list;
    }


    /**
     * One team with four member records, then the same doubling as above, for 16 references to a
     * single DocTeamTest. All of them share one docs list.
     */
    public static List<DocTeamTest> getDocTeamListTest() {

        List<DocTeamTest> list = new ArrayList<>();

        DocTeamTest details = new DocTeamTest();
        details.teamGrade = "9.5";
        details.teamName = "王小仙名医团队";
        details.teamHosName = "浙江大学附属第二人民医院";
        details.teamDeptName = "急诊外科";
        details.teamSkilled = "擅长皮肤性各种常见疾病，多发病的治疗，对应学病，学麻疹，皮炎，温疹";

        // Each member is its own object with only docName and docHead set. The remaining
        // DocAttentionTest fields stay at their defaults.
        List<DocAttentionTest> docs = new ArrayList<>();
        DocAttentionTest doc = new DocAttentionTest();
        doc.docName = "王小仙";
        doc.docHead = "";
        docs.add(doc);

        DocAttentionTest doc1 = new DocAttentionTest();
        doc1.docName = "王小仙";
        doc1.docHead = "";
        docs.add(doc1);

        DocAttentionTest doc2 = new DocAttentionTest();
        doc2.docName = "王小仙";
        doc2.docHead = "";
        docs.add(doc2);


        DocAttentionTest doc3 = new DocAttentionTest();
        doc3.docName = "王小仙";
        doc3.docHead = "";
        docs.add(doc3);
        // Attached after all four members are added, so docs holds 4 entries when the team enters
        // the list.
        details.docs = docs;

        list.add(details);

        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        return list;
    }











    /**
     * A CheckReportResult built with its default constructor and no fields set, repeated through
     * self-addAll to 16 references of one object.
     */
    public static List<CheckReportResult> getCheckReportVerify() {

        List<CheckReportResult> list = new ArrayList<>();

        CheckReportResult details = new CheckReportResult();

        list.add(details);

        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        list.addAll(list);

        return list;
    }




    /**
     * Thirty distinct default-constructed detail results. Unlike the doubled lists, each position
     * is a separate instance.
     */
    public static List<CheckDetailResult> getCheckReportVerifyDetail() {

        List<CheckDetailResult> list = new ArrayList<>();
        for (int i = 0;i<30;i++){
            CheckDetailResult details = new CheckDetailResult();

            list.add(details);

        }

        return list;
    }


    /**
     * Same shape as getCheckReportVerify but for TestReportResult, giving 16 references to one
     * empty object.
     */
    public static List<TestReportResult> getCheckReportExamine() {

        List<TestReportResult> list = new ArrayList<>();

        TestReportResult details = new TestReportResult();

        list.add(details);

        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        return list;
    }


    /**
     * Team header with its counts and grade stored as display strings. No value is derived from
     * another.
     */
    public static TestTeamDetails getTestTeamDetails() {
        TestTeamDetails test = new TestTeamDetails();
        test.teamName = "华佗名医团队";
        test.teamHosName = "浙二医院";
        test.teamDeptName = "眼科";
        test.teamCountFans = "100";
        test.teamCountPat = "90";
        test.teamCountGrade = "9.5";
        return test;
    }


    /**
     * Both text fields receive the same long string. The member count is a string and does not
     * come from any list size.
     */
    public static TestTeamIntro getTestTeamIntro() {
        TestTeamIntro test = new TestTeamIntro();
        test.introGood = "2015年3月28日，在中华医学杂志创刊100周年暨高科技医学发展与互联网医疗高峰论坛上，“中美互联网医疗对话”清晰勾勒出中国互联网医疗的演进路径：第一阶段是线上轻服务；第二阶段是就医流程优化；第三阶段是团队医疗协作。三个阶段的规模化，将带动包括保险、药、智能外设等在内的产业链升级。“团队医疗”是互联网医疗发展第三个阶段的主要特征。";
        test.introMsg = "2015年3月28日，在中华医学杂志创刊100周年暨高科技医学发展与互联网医疗高峰论坛上，“中美互联网医疗对话”清晰勾勒出中国互联网医疗的演进路径：第一阶段是线上轻服务；第二阶段是就医流程优化；第三阶段是团队医疗协作。三个阶段的规模化，将带动包括保险、药、智能外设等在内的产业链升级。“团队医疗”是互联网医疗发展第三个阶段的主要特征。";
        test.introCountMember = "12";
        return test;
    }

    /**
     * Builds seven feed items whose type selects the payload field that is filled. Type 0 sets
     * testTeamChoicenessVideo with two clips, type 1 sets testTeamChoicenessVoice, and types 2 and
     * 3 both set testTeamChoicenessConsult. The other payload fields stay unset, so readers must
     * branch on type before dereferencing.
     */
    public static List<TestTeamChoiceness> getTestTeamChoiceness() {

        List<TestTeamChoiceness> list = new ArrayList<>();

        TestTeamChoiceness test = new TestTeamChoiceness();
        List<TestTeamChoicenessVideo> videos = new ArrayList<>();
        TestTeamChoicenessVideo video = new TestTeamChoicenessVideo();
        video.videoMsg = "感冒，百姓常说的“感冒”实际是指两种疾病，即“普通感冒”和“流行性感冒”，一般我们所说的都是普通感冒";
        videos.add(video);

        // A fresh video object, so the first clip added to videos keeps its own message.
        video = new TestTeamChoicenessVideo();
        video.videoMsg = "由于致热原的作用使体温调定点上移而引起的调节性体温升高（超过0.5℃）,称为发烧";
        videos.add(video);
        test.type = 0;
        test.testTeamChoicenessVideo = videos;
        list.add(test);


        // Each item gets its own TestTeamChoiceness, so type and payload set here do not overwrite
        // the video item already in the list.
        test = new TestTeamChoiceness();
        TestTeamChoicenessVoice voice = new TestTeamChoicenessVoice();
        voice.docName = "王小仙";
        voice.voiceMsg = "有人在睡觉时突然被一阵“肚子痛”痛醒，或者在一觉醒来后顿感肚子疼痛，有人还会发生连续的便意而接连排几次稀便。这种现象普遍发生在睡觉时腹部着凉之后";
        // Voice length uses a minutes-apostrophe-seconds display string, for example 2'20, and is
        // never parsed here.
        voice.voiceLength = "2'20";
        voice.voiceZan = "200";
        voice.voiceHear = "330";
        test.type = 1;
        test.testTeamChoicenessVoice = voice;
        list.add(test);

        test = new TestTeamChoiceness();
        TestTeamChoicenessVoice voice1 = new TestTeamChoicenessVoice();
        voice1.docName = "李静";
        voice1.voiceMsg = "减肥属于以减少人体过度的脂肪、体重为目的的行为方式。适度减重可降低患肥胖症的风险，也可提高有肥胖并发症的患者的健康水平。";
        voice1.voiceLength = "3'30";
        voice1.voiceZan = "100";
        voice1.voiceHear = "230";
        test.type = 1;
        test.testTeamChoicenessVoice = voice1;
        list.add(test);


        test = new TestTeamChoiceness();
        TestTeamChoicenessConsult consult = new TestTeamChoicenessConsult();
        consult.docName = "李静";
        consult.consultMsg = "运动减肥是最科学最绿色的减肥方法，减肥时肥胖者通过一定的有氧体育运动，使其消耗身体多余脂肪，促进新陈代谢";
        consult.consultRead = "150";
        consult.consultZan = "80";
        test.type = 2;
        test.testTeamChoicenessConsult = consult;
        list.add(test);



        test = new TestTeamChoiceness();
        TestTeamChoicenessConsult consult1 = new TestTeamChoicenessConsult();
        consult1.docName = "王启";
        consult1.consultMsg = "美容一词可以从两个角度来理解。首选是“容”这个字，其次是“美”。“容”包括脸、仪态、和修饰三层意思。 “美”则具有形容词和动词的两层含义。";
        consult1.consultRead = "170";
        consult1.consultZan = "90";
        test.type = 2;
        test.testTeamChoicenessConsult = consult1;
        list.add(test);


        test = new TestTeamChoiceness();
        TestTeamChoicenessConsult consult2 = new TestTeamChoicenessConsult();
        consult2.docName = "刘琥";
        consult2.consultMsg = "脚疼的原因比较广泛,也许不仅仅是由于走很长时间的路或站立这么简单,脚疼千万不可掉以轻心,一些脚部疼痛的人有时会持续几天甚至几周";
        consult2.consultRead = "100";
        consult2.consultZan = "70";
        // Type 3 reuses the consult payload class of type 2. The two are told apart only by this
        // number.
        test.type = 3;
        test.testTeamChoicenessConsult = consult2;
        list.add(test);

        test = new TestTeamChoiceness();
        TestTeamChoicenessConsult consult3 = new TestTeamChoicenessConsult();
        consult3.docName = "谢清";
        consult3.consultMsg = "痛风是由单钠尿酸盐（MSU）沉积所致的晶体相关性关节病，与嘌呤代谢紊乱和（或）尿酸排泄减少所致的高尿酸血症直接相关，特指急性特征性关节炎和慢性痛风石疾病";
        consult3.consultRead = "120";
        consult3.consultZan = "30";
        test.type = 3;
        test.testTeamChoicenessConsult = consult3;
        list.add(test);


        return list;
    }



    /**
     * Parses one doctor-booking record with the single-class form of json2Obj. The JSON holds the
     * schedule twice, inside deptSchemeList[0].schemeList and again as the top-level scheme, with
     * the same bookSchemeId 10662.
     */
    public static BookDocVo getBookDocVo() {

        // numCount 7, numUnlock 3 and numWait 0 are given directly in the text, and nothing here
        // checks them against each other or against docBookCount.
        String docJson = "{\"autoSync\":null,\"bookDeptId\":null,\"bookDocId\":1346,\"bookHosId\":1,\"collectId\":null,\"createTime\":null,\"creator\":null,\"deptName\":\"呼吸内科\",\"deptSchemeList\":[{\"bookDeptId\":821,\"bookDocId\":1346,\"date\":null,\"deptName\":\"呼吸内科名医\",\"docName\":\"陈立\",\"schemeList\":[{\"bookAddress\":null,\"bookDeptId\":null,\"bookDocId\":1346,\"bookFee\":100,\"bookHosId\":1,\"bookSchemeId\":10662,\"deptName\":null,\"docName\":\"陈立\",\"docSex\":null,\"docTitle\":null,\"hosSchemeId\":null,\"numCount\":7,\"numUnlock\":3,\"numWait\":0,\"onlineScheme\":null,\"platDeptId\":null,\"platDocId\":null,\"platSchemeId\":null,\"schemeAmpm\":\"am\",\"schemeDate\":\"2017-08-28 00:00:00\",\"schemeStats\":4,\"time\":\"2017-08-28  周一  上午\",\"weekNo\":1}]}],\"docAvatar\":\"http://img.example/docpic/1/1346.jpg\",\"docBookCount\":7,\"docDegree\":null,\"docDescription\":\"擅长呼吸系统感染性疾病、哮喘和COPD的临床防治、纤维支气管镜介入诊断和治疗肺部疾病以及重症肺炎、大咯血等危重症病人的抢救等方面。\",\"docGoodat\":null,\"docName\":\"陈立\",\"docResume\":null,\"docSex\":\"\",\"docTitle\":\"主任医师，科主任\",\"enable\":null,\"hosLevel\":null,\"hosName\":\"浙江大学医学院附属第二医院解放路院区\",\"isCollect\":null,\"isNew\":null,\"modifier\":null,\"modifyTime\":null,\"platDocId\":null,\"platHosId\":null,\"schemeDay\":\"周一\",\"schemeStatus\":\"4\",\"showIndex\":null,\"scheme\":{\"bookAddress\":null,\"bookDeptId\":null,\"bookDocId\":1346,\"bookFee\":100,\"bookHosId\":1,\"bookSchemeId\":10662,\"deptName\":null,\"docName\":\"陈立\",\"docSex\":null,\"docTitle\":null,\"hosSchemeId\":null,\"numCount\":7,\"numUnlock\":3,\"numWait\":0,\"onlineScheme\":null,\"platDeptId\":null,\"platDocId\":null,\"platSchemeId\":null,\"schemeAmpm\":\"am\",\"schemeDate\":\"2017-08-28 00:00:00\",\"schemeStats\":4,\"time\":\"2017-08-28  周一  上午\",\"weekNo\":1}}";
        BookDocVo bookDocVo = (BookDocVo) Json.json2Obj(docJson, BookDocVo.class);

        return bookDocVo;
    }

    /**
     * Three search results, each using one of two payload fields. Entries 0 and 1 set
     * docAttentionTest, and entry 2 sets docTeamTest. The unused field on each is left unset, so
     * consumers must test which one is present.
     */
    public static List<TestDocQuery> getTestDocQuerys() {
        List<TestDocQuery> list = new ArrayList<>();
        TestDocQuery docQuery = new TestDocQuery();
        DocAttentionTest details = new DocAttentionTest();

        details.docDept = "眼科";
        details.docName = "王小仙";
        details.docHead = "";
        details.docDept = "眼科";
        details.docHos ="浙江大学附属第二人民医院";
        details.docTitle ="主任医师";

        details.docTag = true;
        // First result has every consult channel flag on. The second result, built below, has only
        // isOpenTeam on, which gives the two cases for channel display.
        details.isOpenPhone = true;
        details.isOpenVideo = true;
        details.isOpenImage = true;
        details.isOpenTeam = true;


        docQuery.docAttentionTest = details;
        list.add(docQuery);



        // A new TestDocQuery and a new DocAttentionTest, so the first result's flags are not
        // overwritten by the second's.
        docQuery = new TestDocQuery();
        details = new DocAttentionTest();


        details.docDept = "眼科";
        details.docName = "李斌";
        details.docHead = "";
        details.docDept = "眼科";
        details.docHos ="浙江大学附属第二人民医院";
        details.docTitle ="主任医师";

        details.docTag = true;
        details.isOpenPhone = false;
        details.isOpenVideo = false;
        details.isOpenImage = false;
        details.isOpenTeam = true;


        docQuery.docAttentionTest = details;
        list.add(docQuery);





        // Team result built like a getDocTeamListTest entry but added once rather than doubled.
        // Its four members are separate objects.
        docQuery = new TestDocQuery();
        DocTeamTest docTeamTest = new DocTeamTest();
        docTeamTest.teamGrade = "9.5";
        docTeamTest.teamName = "王小仙名医团队";
        docTeamTest.teamHosName = "浙江大学附属第二人民医院";
        docTeamTest.teamDeptName = "急诊外科";
        docTeamTest.teamSkilled = "擅长皮肤性各种常见疾病，多发病的治疗，对应学病，学麻疹，皮炎，温疹";

        List<DocAttentionTest> docs = new ArrayList<>();
        DocAttentionTest doc = new DocAttentionTest();
        doc.docName = "王小仙";
        doc.docHead = "";
        docs.add(doc);

        DocAttentionTest doc1 = new DocAttentionTest();
        doc1.docName = "王小仙";
        doc1.docHead = "";
        docs.add(doc1);

        DocAttentionTest doc2 = new DocAttentionTest();
        doc2.docName = "王小仙";
        doc2.docHead = "";
        docs.add(doc2);


        DocAttentionTest doc3 = new DocAttentionTest();
        doc3.docName = "王小仙";
        doc3.docHead = "";
        docs.add(doc3);
        docTeamTest.docs = docs;

        docQuery.docTeamTest = docTeamTest;
        list.add(docQuery);


        return list;
    }


    /**
     * Parses a two-level department tree. Top-level entries carry gbDeptCode and gbDeptName, and
     * some carry sonGbDeptList. Each child's superGbDeptCode equals its parent's code, for example
     * "03.01" under "03". Entries without children simply lack that key.
     */
    public static List<SysGbDept> getDepts(){
        String jsonStr="[{\"gbDeptCode\":\"01\",\"gbDeptName\":\"预防保健科\"},{\"gbDeptCode\":\"02\",\"gbDeptName\":\"全科医疗科\"},{\"gbDeptCode\":\"03\",\"gbDeptName\":\"内科\",\"sonGbDeptList\":[{\"gbDeptCode\":\"03.01\",\"gbDeptName\":\"呼吸内科专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.02\",\"gbDeptName\":\"消化内科专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.03\",\"gbDeptName\":\"神经内科专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.04\",\"gbDeptName\":\"心血管内科专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.05\",\"gbDeptName\":\"血液内科专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.06\",\"gbDeptName\":\"肾病学专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.07\",\"gbDeptName\":\"内分泌专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.08\",\"gbDeptName\":\"免疫学专业\",\"superGbDeptCode\":\"03\"},{\"gbDeptCode\":\"03.09\",\"gbDeptName\":\"变态反应专业\",\"superGbDeptCode\":\"03\"}]},{\"gbDeptCode\":\"04\",\"gbDeptName\":\"外科\",\"sonGbDeptList\":[{\"gbDeptCode\":\"04.01\",\"gbDeptName\":\"普通外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.02\",\"gbDeptName\":\"神经外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.03\",\"gbDeptName\":\"骨科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.04\",\"gbDeptName\":\"泌尿外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.05\",\"gbDeptName\":\"胸外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.06\",\"gbDeptName\":\"心脏大血管外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.07\",\"gbDeptName\":\"烧伤外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.08\",\"gbDeptName\":\"整形外科专业\",\"superGbDeptCode\":\"04\"},{\"gbDeptCode\":\"04.09\",\"gbDeptName\":\"其他\",\"superGbDeptCode\":\"04\"}]},{\"gbDeptCode\":\"05\",\"gbDeptName\":\"妇产科\",\"sonGbDeptList\":[{\"gbDeptCode\":\"05.01\",\"gbDeptName\":\"妇科专业\",\"superGbDeptCode\":\"05\"},{\"gbDeptCode\":\"05.02\",\"gbDeptName\":\"产科专业\",\"superGbDeptCode\":\"05\"},{\"gbDeptCode\":\"05.05\",\"gbDeptName\":\"生殖健康与不孕症专业\",\"superGbDeptCode\":\"05\"}]},{\"gbDeptCode\":\"07\",\"gbDeptName\":\"儿科\"},{\"gbDeptCode\":\"10\",\"gbDeptName\":\"眼科\"},{\"gbDeptCode\":\"11\",\"gbDeptName\":\"耳鼻咽喉科\"},{\"gbDeptCode\":\"12\",\"gbDeptName\":\"口腔科\",\"sonGbDeptList\":[{\"gbDeptCode\":\"12.05\",\"gbDeptName\":\"口腔颌面外科专业\",\"superGbDeptCode\":\"12\"},{\"gbDeptCode\":\"12.07\",\"gbDeptName\":\"口腔正畸专业\",\"superGbDeptCode\":\"12\"},{\"gbDeptCode\":\"12.13\",\"gbDeptName\":\"其他\",\"superGbDeptCode\":\"12\"}]},{\"gbDeptCode\":\"13\",\"gbDeptName\":\"皮肤科\"},{\"gbDeptCode\":\"15\",\"gbDeptName\":\"精神科\"},{\"gbDeptCode\":\"16\",\"gbDeptName\":\"传染科\"},{\"gbDeptCode\":\"19\",\"gbDeptName\":\"肿瘤科\"},{\"gbDeptCode\":\"20\",\"gbDeptName\":\"急诊医学科\"},{\"gbDeptCode\":\"21\",\"gbDeptName\":\"康复医学科\"},{\"gbDeptCode\":\"26\",\"gbDeptName\":\"麻醉科\"},{\"gbDeptCode\":\"28\",\"gbDeptName\":\"重症医学科\"},{\"gbDeptCode\":\"31\",\"gbDeptName\":\"病理科\"},{\"gbDeptCode\":\"32\",\"gbDeptName\":\"医学影像科\",\"sonGbDeptList\":[{\"gbDeptCode\":\"32.01\",\"gbDeptName\":\"X线诊断专业\",\"superGbDeptCode\":\"32\"},{\"gbDeptCode\":\"32.02\",\"gbDeptName\":\"CT诊断专业\",\"superGbDeptCode\":\"32\"},{\"gbDeptCode\":\"32.04\",\"gbDeptName\":\"核医学专业\",\"superGbDeptCode\":\"32\"},{\"gbDeptCode\":\"32.05\",\"gbDeptName\":\"超声诊断专业\",\"superGbDeptCode\":\"32\"},{\"gbDeptCode\":\"32.06\",\"gbDeptName\":\"心电诊断专业\",\"superGbDeptCode\":\"32\"},{\"gbDeptCode\":\"32.07\",\"gbDeptName\":\"脑电及脑血流图诊断专业\",\"superGbDeptCode\":\"32\"},{\"gbDeptCode\":\"32.10\",\"gbDeptName\":\"放射治疗专业\",\"superGbDeptCode\":\"32\"}]},{\"gbDeptCode\":\"50\",\"gbDeptName\":\"中医科\"},{\"gbDeptCode\":\"61\",\"gbDeptName\":\"重症监护室(综合)\"},{\"gbDeptCode\":\"79\",\"gbDeptName\":\"其它\"},{\"gbDeptCode\":\"99\",\"gbDeptName\":\"管理科室\",\"sonGbDeptList\":[{\"gbDeptCode\":\"99.01\",\"gbDeptName\":\"感染(管理)科\",\"superGbDeptCode\":\"99\"}]}]";
        // Passes List.class with SysGbDept.class so json2Obj builds the element type for the
        // array. The cast to List of SysGbDept is unchecked.
        List<SysGbDept> dept = (List<SysGbDept>) Json.json2Obj(jsonStr, List.class, SysGbDept.class);
        return dept;
    }

    /**
     * Two entries. Only the first sets deptName2, so code that reads it must allow it to be
     * missing on the second.
     */
    public static List<TestDocDept> getChoiceness() {
        List<TestDocDept> list = new ArrayList<>();
        TestDocDept dept = new TestDocDept();
        dept.deptName1 ="眼科";
        dept.deptName2 ="视网膜中央动脉阻塞";
        dept.docName ="王小仙";
        dept.docMsg ="视网膜（retina）居于眼球壁的内层，是一层透明的薄膜。视网膜由色素上皮层和视网膜感觉层组成，两层间在病理情况下可分开，称为视网膜脱离。";
        dept.see ="200";
        dept.zan ="180";


        list.add(dept);


        dept = new TestDocDept();
        dept.deptName1 ="眼科";
        dept.docName ="王小仙";
        dept.docMsg ="视网膜（retina）居于眼球壁的内层，是一层透明的薄膜。视网膜由色素上皮层和视网膜感觉层组成，两层间在病理情况下可分开，称为视网膜脱离。";
        dept.see ="200";
        dept.zan ="180";

        list.add(dept);


        return list;
    }



    /**
     * All three isOpne flags are true. The four prices are strings, and teamPrice has no matching
     * flag in this object.
     */
    public static TestConsultType getTestConsultType() {
        TestConsultType type = new TestConsultType();
        type.isOpneImage = true;
        type.isOpneVideo = true;
        type.isOpnePhone = true;

        type.imagePrice = "20";
        type.phonePrice = "30";
        type.videoPrice = "50";
        type.teamPrice = "100";

        return type;
    }


    /**
     * Two patient cards. The first carries a bounds list with two hospital bindings, while the
     * second never assigns bounds, so it keeps the field's default.
     */
    public static List<TestPatCard> getPatCards() {

        List<TestPatCard> list = new ArrayList<>();
        TestPatCard card = new TestPatCard();
        card.patName = "王蓉";
        card.patAge = "30";
        card.patSex = "女";
        card.patId = "000000199001010000";
        card.patPhone = "13800000001";
        card.patCardId = "暂未绑定就诊卡号";

        // Both binding entries share the same cardId value but name different hospitals. Each is a
        // separate object, because bound is reassigned before the second add.
        List<TestPatCardBound>  bounds = new ArrayList<>();

        TestPatCardBound bound = new TestPatCardBound();
        bound.hosName = "浙二医院";
        bound.cardId ="168798";
        bounds.add(bound);

        bound = new TestPatCardBound();
        bound.hosName = "长兴人民医院";
        bound.cardId ="168798";
        bounds.add(bound);
        card.bounds = bounds;
        list.add(card);


        card = new TestPatCard();
        card.patName = "刘成";
        card.patAge = "30";
        card.patSex = "女";
        card.patId = "000000199001010000";
        card.patPhone = "13800000001";
        card.patCardId = "暂未绑定就诊卡号";
        list.add(card);

        return list;
    }

    /**
     * Four hospital bindings covering both states. The first two are bound (isBuound true) with a
     * card id, and the last two are unbound with an empty cardId. This keeps the flag and card id
     * consistent for each entry.
     */
    public static List<TestPatCardBound> getPatCardsBounds() {

        List<TestPatCardBound> bounds = new ArrayList<>();

        TestPatCardBound bound = new TestPatCardBound();
        bound.hosName = "浙二医院";
        bound.cardId ="168798";
        bound.isBuound = true;
        bounds.add(bound);

        bound = new TestPatCardBound();
        bound.isBuound = true;
        bound.hosName = "长兴人民医院";
        bound.cardId ="168798";
        bounds.add(bound);


        bound = new TestPatCardBound();
        bound.hosName = "长江医院";
        bound.cardId ="";
        bound.isBuound = false;
        bounds.add(bound);


        bound = new TestPatCardBound();
        bound.hosName = "医院";
        bound.cardId ="";
        bound.isBuound = false;
        bounds.add(bound);
        return bounds;
    }

    /**
     * Two consultation entries with equal text. The first has a four-image list, all the same url1
     * reference, and the second leaves consultImages unset, so list code must handle both.
     */
    public static List<TestMe> getTestMe() {
        List<TestMe> mes = new ArrayList<>();
        TestMe testMe = new TestMe();
        testMe.consultType = "团队咨询";
        testMe.consultState= "进行中";
        testMe.consultPrice= "20";
        testMe.consultMsg = "感冒，百姓常说的“感冒”实际是指两种疾病，即“普通感冒”和“流行性感冒”，一般我们所说的都是普通感冒。普通感冒也称“上呼吸道感染”，祖国医学称\"伤风\"";
        ArrayList<String> iamges = new ArrayList<>();
        // Four adds of the same String give a list of size 4 for image-grid layout.
        iamges.add(url1);iamges.add(url1);iamges.add(url1);iamges.add(url1);
        testMe.consultImages = iamges;
        testMe.docName = "李斌";
        testMe.docReplyCount = "20";
        testMe.docReplyTime = "1";
        mes.add(testMe);

        testMe = new TestMe();
        testMe.consultType = "团队咨询";
        testMe.consultState= "进行中";
        testMe.consultPrice= "20";
        testMe.consultMsg = "感冒，百姓常说的“感冒”实际是指两种疾病，即“普通感冒”和“流行性感冒”，一般我们所说的都是普通感冒。普通感冒也称“上呼吸道感染”，祖国医学称\"伤风\"";
        testMe.docName = "李斌";
        testMe.docReplyCount = "20";
        testMe.docReplyTime = "1";
        mes.add(testMe);

        return mes;
    }

    /**
     * One reply record doubled four times by self-addAll, 1 to 16 entries that all point to the
     * same object.
     */
    public static List<ConsultDetailsListTest> getConsultDetailsListTest() {
        List<ConsultDetailsListTest> list = new ArrayList<>();
        ConsultDetailsListTest test = new ConsultDetailsListTest();
        test.replyName = "李斌";
        test.replyMsg = " 为了预防和治疗痛风,饮食上应做到三多三少:多饮水,少喝汤。血尿酸偏高者和痛风患者要多喝白开水,少喝肉汤、鱼汤、鸡汤、火锅汤等。";

        test.hosName = "浙江医科大学附属第二医院";
        test.hosDeptName = "内科";
        test.replyTime = "1小时前";

        list.add(test);

        list.addAll(list);
        list.addAll(list);
        list.addAll(list);
        list.addAll(list);

        return list;
    }
}
