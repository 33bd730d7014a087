package com.ralsadex.gamezone.modules.home;

/**
 * A home data load result published on the NotificationCenter: status 0 = ok, -1 = failed;
 * sourceType 1 = from the cache; moreData 2 = no more pages; dataTag names the request
 * ("banners", "subject", "commend") that produced it.
 */
public class FragmentDataResult {
    public FragmentKind fragmentType;
    public Object data;
    public String dataTag;
    public int status;
    public int sourceType;
    public int moreData;

    /**
     * The screen a result is meant for, and its topics. The presenter publishes on dataEvent /
     * moreDataEvent, the screen subscribes to homeTopic / listTopic: the same two topics.
     */
    public static class FragmentKind {
        private final Class<?> owner;
        public final String homeTopic;
        public final String listTopic;
        public final String dataEvent;
        public final String moreDataEvent;

        public FragmentKind(Class<?> owner) {
            this.owner = owner;
            this.homeTopic = owner.getName() + ".home";
            this.listTopic = owner.getName() + ".list";
            this.dataEvent = homeTopic;
            this.moreDataEvent = listTopic;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FragmentKind && ((FragmentKind) o).owner == owner;
        }

        @Override
        public int hashCode() {
            return owner.hashCode();
        }
    }
}
