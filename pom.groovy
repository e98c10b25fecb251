project(modelVersion: '4.0.0', groupId: 'tv.vhx', artifactId: 'vhx', version: '1') {
  dependencies {
    dependency('org.jetbrains.kotlin:kotlin-stdlib:2.2.10')
    dependency('org.robolectric:android-all:14-robolectric-10818077:provided')
    dependency('org.robolectric:robolectric:4.18.1:test')
    dependency('junit:junit:4.13.2:test')
  }
  build {
    plugins {
      plugin('org.codehaus.mojo:exec-maven-plugin:3.5.0') {
        executions { execution(phase: 'generate-sources', goal: 'exec') }
        configuration {
          executable 'sh'
          commandlineArgs '-c "r=${settings.localRepository}; mkdir -p target/r target/test-classes && aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -I $r/org/robolectric/android-all/*/*.jar -J target/r -F target/app.apk && cd target/test-classes && unzip -p $r/androidx/test/monitor/1.8.0/*.aar classes.jar | jar x"'
        }
      }
      plugin('org.jetbrains.kotlin:kotlin-maven-plugin:2.2.10') {
        executions {
          execution(goal: 'compile') { configuration { sourceDirs { sourceDir 'stubs'; sourceDir 'target/r' } } }
          execution(id: 'test-compile', goal: 'test-compile')
        }
      }
    }
  }
}
