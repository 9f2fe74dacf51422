/*
 * Empty package-private class that has no members.
 */
package com.welnolin.besttu4downloader.helpers;

class Placeholder {
}
