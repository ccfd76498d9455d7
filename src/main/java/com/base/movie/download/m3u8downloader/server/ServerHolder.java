/*
 * Empty package-private class with no members or behavior.
 */
package com.base.movie.download.m3u8downloader.server;

class ServerHolder {
}
