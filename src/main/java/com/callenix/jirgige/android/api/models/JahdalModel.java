/*
 * Holds one message entry: a sender id and name, a small avatar address, the content, a time value
 * and an unread value, plus user_id, mId and isme. Accessors only copy values in and out, with no
 * checks.
 */
package com.callenix.jirgige.android.api.models;

public class JahdalModel {
    private String user_id;
    private String mId;
    public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	/**
	 * The only primitive field in these models. Never set, it reads 0 rather than null, so an
	 * unset value cannot be told apart from an explicit 0.
	 */
	private int isme;
 
    public int getIsme() {
		return isme;
	}

	public void setIsme(int isme) {
		this.isme = isme;
	}

	// 发私信用户的头像
    private String user_avatar_small;

    // 指定的未读消息
    private String unread;

    // 与用户的对话内容
    private String content;

    // 与用户发生对的话时间戳
    private String mtime;

    private String from_uid;

    private String from_uname;
 

    public String getContent() {
        return content;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getFrom_uname() {
        return from_uname;
    }

    public String getMtime() {
        return mtime;
    }

    public String getUnread() {
        return unread;
    }

    public String getUser_avatar_small() {
        return user_avatar_small;
    }

    public String getUser_id() {
        return user_id;
    }

    // content
    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }
    
    public void setFrom_uname(String from_uname) {
        this.from_uname = from_uname;
    }

    /**
     * The parameter is named time but sets mtime; the text is stored as passed, with no
     * conversion.
     */
    public void setMtime(String time) {
        this.mtime = time;
    }

    public void setUnread(String unread) {
        this.unread = unread; 
    }

    public void setUser_avatar_small(String user_avatar_small) {
        this.user_avatar_small = user_avatar_small;

    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
