/*
 * Carries a WorkDetails object together with a flag marking it as an update. The field defaults to
 * false, but the constructor sets it from its argument.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails;

public class workEvent {

    boolean isUpdate = false;
    WorkDetails details;

    public workEvent(boolean isUpdate, WorkDetails details) {
       this.isUpdate=isUpdate;
       this.details=details;
    }


    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public WorkDetails getDetails() {
        return details;
    }

    public void setDetails(WorkDetails details) {
        this.details = details;
    }

}
