/*
 * Stand-in for DivKit's sealed layout-description node (not served here): each subclass wraps one data
 * class in c, and a() gives that data class as the common base.
 */
package app.dispatch4;

/**
 * Only six kinds, each holding child divs or states, exist in this stub, unlike DivKit, whose Div
 * also has leaf kinds such as text and image.
 */
public abstract class DivItem {
    public abstract DivModel a();

    public static final class Block extends DivItem {
        public final MenuContainerBinding c;

        public Block(MenuContainerBinding c) {
            this.c = c;
        }

        @Override
        public DivModel a() {
            return c;
        }
    }

    public static final class Section extends DivItem {
        public final SectionItem c;

        public Section(SectionItem c) {
            this.c = c;
        }

        @Override
        public DivModel a() {
            return c;
        }
    }

    public static final class Group extends DivItem {
        public final GroupItem c;

        public Group(GroupItem c) {
            this.c = c;
        }

        @Override
        public DivModel a() {
            return c;
        }
    }

    public static final class ListItem extends DivItem {
        public final DivList c;

        public ListItem(DivList c) {
            this.c = c;
        }

        @Override
        public DivModel a() {
            return c;
        }
    }

    public static final class StateItem extends DivItem {
        public final QueuedTaskItem c;

        public StateItem(QueuedTaskItem c) {
            this.c = c;
        }

        @Override
        public DivModel a() {
            return c;
        }
    }

    public static final class Container extends DivItem {
        public final ContainerItem c;

        public Container(ContainerItem c) {
            this.c = c;
        }

        @Override
        public DivModel a() {
            return c;
        }
    }
}
