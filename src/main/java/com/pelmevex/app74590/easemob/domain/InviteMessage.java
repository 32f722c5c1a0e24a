/*
 * Plain holder for a friend request, group invitation or multi-device notification, as its status
 * values show. It carries the sender, a timestamp, the group id and name, a reason text, the
 * inviting member and a status. It has only getters and setters, so each field keeps its default
 * of 0 or null until set.
 */
package com.pelmevex.app74590.easemob.domain;

/**
 * 申请与通知消息
 *
 */
public class InviteMessage {
	private int id;
	private String from;
	private long time;
	private String groupId;
	private String groupName;
	private String reason;
	private String groupInviter;//邀请入群的群成员

	/**
	 * Null until setStatus is called, so code that switches on it has to handle that case.
	 */
	private InviteMessageStatus status;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public InviteMessageStatus getStatus() {
		return status;
	}

	public void setStatus(InviteMessageStatus status) {
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupInviter(String user){
	    this.groupInviter = user;
    }

	public String getGroupInviter(){
        return groupInviter;
    }

	/**
	 * 消息状态
	 *
	 */
	public enum InviteMessageStatus {
		/**
		 * The first six values cover personal contact requests. Three group invitation outcomes
		 * follow, then notifications mirrored from the user's other devices.
		 */
		BEINVITEED, BEREFUSED, BEAGREED, BEAPPLYED, AGREED, REFUSED,
		// 群
		GROUPINVITATION,
		GROUPINVITATION_ACCEPTED,
		GROUPINVITATION_DECLINED,

		// 多端通知
		MULTI_DEVICE_CONTACT_ACCEPT,
		MULTI_DEVICE_CONTACT_DECLINE,
		MULTI_DEVICE_CONTACT_ADD,
		MULTI_DEVICE_CONTACT_BAN,
		MULTI_DEVICE_CONTACT_ALLOW,
		MULTI_DEVICE_GROUP_CREATE,
		MULTI_DEVICE_GROUP_DESTROY,
		MULTI_DEVICE_GROUP_JOIN,
		MULTI_DEVICE_GROUP_LEAVE,
		MULTI_DEVICE_GROUP_APPLY,
		MULTI_DEVICE_GROUP_APPLY_ACCEPT,
		MULTI_DEVICE_GROUP_APPLY_DECLINE,
		MULTI_DEVICE_GROUP_INVITE,
		MULTI_DEVICE_GROUP_INVITE_ACCEPT,
		MULTI_DEVICE_GROUP_INVITE_DECLINE,
		MULTI_DEVICE_GROUP_KICK,
		MULTI_DEVICE_GROUP_BAN,
		MULTI_DEVICE_GROUP_ALLOW,
		MULTI_DEVICE_GROUP_BLOCK,
		MULTI_DEVICE_GROUP_UNBLOCK,
		MULTI_DEVICE_GROUP_ASSIGN_OWNER,
		MULTI_DEVICE_GROUP_ADD_ADMIN,
		MULTI_DEVICE_GROUP_REMOVE_ADMIN,
		MULTI_DEVICE_GROUP_ADD_MUTE,
		MULTI_DEVICE_GROUP_REMOVE_MUTE,
	}

}
