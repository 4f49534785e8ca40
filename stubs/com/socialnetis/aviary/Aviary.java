// Stand-in for the Aviary photo editor (not rebuilt): the "edit" saves the input picture unchanged as the output
// file and raises aviary_result(success); success is false when the input can't be read or the output written.
package com.socialnetis.aviary;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import anywheresoftware.b4a.BA;

public class Aviary {
	private BA ba;
	private String inputPath, outputPath;

	public void Initialize(BA ba, String inputPath, String secret) {
		this.ba = ba;
		this.inputPath = inputPath;
	}

	public void SetOutputFile(String path) {
		outputPath = path;
	}

	public void StartAviary() {
		boolean success;
		try (InputStream in = new FileInputStream(inputPath)) {
			Files.copy(in, Paths.get(outputPath), StandardCopyOption.REPLACE_EXISTING);
			success = true;
		} catch (IOException e) {
			success = false;
		}
		ba.raiseEvent(this, "aviary_result", success);
	}
}
