J := $(dir $(realpath $(shell which javac)))../include

build:
	javac -d build src/*/java/lorlator/*.java
	gcc -shared -fPIC -pthread -I$J -I$J/linux -o build/libjavaupm_rpr220.so src/main/c/*.c

test: build
	GPIO_ROOT=build java -ea -cp build -Djava.library.path=build lorlator.RPR220Test

run: build
	GPIO_ROOT=stubs/gpio jshell --class-path build -R-Djava.library.path=build

.PHONY: build test run
