/*
 * Wraps a status code, a message and a nested User whose fields are strings; the class assigns
 * none of them, so each getter returns null or 0 until the object is filled reflectively.
 */
package com.tornevo.core.model;

// The reply to a Google or Facebook sign-in: a status code, a message and the user.
public class SocialSignInResponse {
    private int status;
    private String message;
    private User data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenating data calls User.toString, giving one line with the user's id, name and
        // email, or the text null when data is absent.
        return "SocialSignInResponse{status=" + status + ", message='" + message + "', data=" + data + "}";
    }

    public static class User {
        private String userid;
        private String token;
        private String name;
        private String email;
        private String phone;
        private String username;

        public String getUserid() {
            return userid;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public String toString() {
            // Only userid, name and email are printed; token, phone and username are left out of
            // this text.
            return "User{userid='" + userid + "', name='" + name + "', email='" + email + "'}";
        }
    }
}
