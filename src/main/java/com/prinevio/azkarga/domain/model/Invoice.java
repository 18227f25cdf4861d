package com.prinevio.azkarga.domain.model;

/**
 * A downloaded invoice: its file name and its content.
 */
public class Invoice {

    private String fileName;
    private String fileData;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }
}
