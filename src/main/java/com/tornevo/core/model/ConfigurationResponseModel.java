package com.tornevo.core.model;

// Response holding the app configuration.
public class ConfigurationResponseModel {
    private ConfigurationModel configurationModel;

    public ConfigurationModel getConfigurationModel() {
        return configurationModel;
    }
}
