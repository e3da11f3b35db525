// Stand-in replacement for Fetch2 (not the real library): why a download or call failed.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN(-1),
    NONE(0),
    FILE_NOT_CREATED(1),
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    HTTP_NOT_FOUND(4),
    WRITE_PERMISSION_DENIED(5),
    NO_STORAGE_SPACE(6),
    NO_NETWORK_CONNECTION(7),
    EMPTY_RESPONSE_FROM_SERVER(8),
    REQUEST_ALREADY_EXIST(9),
    DOWNLOAD_NOT_FOUND(10),
    FETCH_DATABASE_ERROR(11),
    FETCH_ALREADY_EXIST(12),
    REQUEST_WITH_ID_ALREADY_EXIST(13),
    REQUEST_WITH_FILE_PATH_ALREADY_EXIST(14),
    REQUEST_NOT_SUCCESSFUL(15),
    UNKNOWN_IO_ERROR(16),
    FILE_NOT_FOUND(17),
    FETCH_INSTANCE_IS_CLOSED(18),
    FAILED_TO_ENQUEUE_REQUEST(19),
    FILE_ALLOCATION_FAILED(20),
    FAILED_TO_UPDATE_REQUEST(21);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
