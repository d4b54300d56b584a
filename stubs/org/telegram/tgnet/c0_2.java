// Stand-in for the host messenger's callback of a finished request under its short name: the answer, whatever its type.
package org.telegram.tgnet;

public interface c0_2 {
    void onComplete(Object response);
}
