/*
 * Maps one saved work to a row of the WorkDetails table through ORMLite annotations, each
 * annotated field being one column. The seven-argument constructor fills every column but the id,
 * which the database generates when the row is created; getId and getWorkId both return that id.
 * The text and sticker layers are not separate columns but one serialized stickerDetails value.
 */
package com.brivenex.postermaker.cardmaker.art.DataBases;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One saved work. The generated id column is named after the field, workId, which is the name
 * Constant.workIdkey gives to queries.
 */
@DatabaseTable(daoClass = WorkDaoImpl.class)
public class WorkDetails {

    /**
     * Stays 0 in objects built with the seven-argument constructor until ORMLite creates the row
     * and writes the generated key back into this field.
     */
    @DatabaseField(generatedId = true)
    private int workId;

    @DatabaseField
    private String backImage;

    @DatabaseField
    private int back_width;

    @DatabaseField
    private int back_height;

    @DatabaseField
    private String pageKey;

    @DatabaseField
    private String zipPath;

    @DatabaseField
    private String previewPath;

    /**
     * SERIALIZABLE stores the whole stickerDetails object with Java serialization, so changing
     * those classes can stop rows saved earlier from reading back.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private stickerDetails stickerdetails;

    /**
     * For ORMLite, which builds rows read back from the table.
     */
    public WorkDetails() {
    }

    public WorkDetails(String backImage, int back_width, int back_height, String pageKey, String zipPath, String previewPath, stickerDetails stickerdetails) {
        this.backImage = backImage;
        this.back_width = back_width;
        this.back_height = back_height;
        this.pageKey = pageKey;
        this.zipPath = zipPath;
        this.previewPath = previewPath;
        this.stickerdetails = stickerdetails;
    }

    /**
     * Same value as getWorkId.
     */
    public int getId() {
        return workId;
    }

    public int getWorkId() {
        return workId;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public int getBack_width() {
        return back_width;
    }

    public int getBack_height() {
        return back_height;
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public stickerDetails getStickerdetails() {
        return stickerdetails;
    }

    public void setStickerdetails(stickerDetails stickerdetails) {
        this.stickerdetails = stickerdetails;
    }
}
