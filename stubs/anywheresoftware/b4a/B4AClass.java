// Stand-in for the B4A runtime's B4AClass: what every compiled class module is.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        /** The BA of the activity or service that this instance was created from. */
        public BA getActivityBA() {
            return ba.processBA;
        }
    }
}
