/*
 * Carries the photo-upload reply as an outer result that wraps a single vid string. Either level
 * is null when the reply omits it.
 */
package com.example.peng_library.bean;

/**
 * Reply of Api/Home/cameraVisitPost (申请跟进页面-上传照片), returned bare.
 */
public class CameraVisitPostBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String vid;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
