// Stand-in for the host messenger's string cipher: it hides literals in the code, and this stand-in decodes nothing, returning the text as given.
package org.telegram.messenger.secretmedia;

public class AdvanceAes {
    public static String decrypt(String text) {
        return text;
    }
}
