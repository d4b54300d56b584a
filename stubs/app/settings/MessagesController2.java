// Stand-in for the host messenger's message loader under the name its request and progress callbacks give it.
package app.settings;

public class MessagesController2 {
}
