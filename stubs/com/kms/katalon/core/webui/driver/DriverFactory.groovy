// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.webui.driver

import java.nio.file.Files

import org.openqa.selenium.WebDriver
import org.openqa.selenium.chrome.ChromeDriver
import org.openqa.selenium.chrome.ChromeOptions

class DriverFactory {
	private static WebDriver webDriver

	/** Starts Debian's Chromium on first use (headless only when there is no display) and quits it when the JVM ends. */
	static synchronized WebDriver getWebDriver() {
		if (webDriver == null) {
			System.setProperty('webdriver.chrome.driver', '/usr/bin/chromedriver')
			ChromeOptions options = new ChromeOptions().setBinary('/usr/bin/chromium')
			options.addArguments('--no-sandbox', '--disable-gpu', '--disable-dev-shm-usage', '--disable-quic',
					'--no-first-run', '--disable-background-networking', '--disable-component-update',
					'--disable-sync', '--window-position=0,0', '--window-size=1200,900',
					'--user-data-dir=' + Files.createTempDirectory('chromium-profile'))
			if (!System.getenv('DISPLAY')) {
				options.addArguments('--headless=new')
			}
			webDriver = new ChromeDriver(options)
			WebDriver started = webDriver
			Runtime.getRuntime().addShutdownHook(new Thread({ started.quit() }))
		}
		return webDriver
	}
}
