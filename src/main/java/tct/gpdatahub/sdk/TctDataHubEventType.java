/*
 * Enumerates data hub event types, each holding a string event name that getEventName returns.
 */
package tct.gpdatahub.sdk;

public enum TctDataHubEventType {
	TYPE_RECORD_BY_DATE ("TYPE_RECORD_BY_DATE"),
	TYPE_RECORD_BY_TIME ("TYPE_RECORD_BY_TIME"),
	TYPE_SELECT_CONTENT_FOR_FIREBASE ("TYPE_RECORD_BY_TIME");
	
	private String eventName;
	
	TctDataHubEventType(String name) {
		eventName = name;
	}
	
	public String getEventName() {
		return eventName;
	}
}
