// Stand-in for the host messenger's edits of a video before sending (trim, crop); none are made here.
package org.telegram.messenger;

public class VideoEditedInfo {
}
